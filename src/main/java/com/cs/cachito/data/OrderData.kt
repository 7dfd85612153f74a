/*
 * Holds only an order number, with value-based equality from the data class.
 */
package com.cs.cachito.data

data class OrderData(
    val orderNo: String
)
