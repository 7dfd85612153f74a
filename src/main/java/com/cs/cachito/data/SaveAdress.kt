/*
 * Wraps one SaveAdressData in the shippingAddress field.
 */
package com.cs.cachito.data

data class SaveAdress(
    val shippingAddress:SaveAdressData
)
