/*
 * Holds the list of ShippingAddress entries under the field shippingAddresss.
 */
package com.cs.cachito.data

data class AddressData(
    val shippingAddresss: List<ShippingAddress>
)
