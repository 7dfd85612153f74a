/*
 * Describes one product line of an order listing, carrying both price and unitPrice alongside
 * model details.
 */
package com.cs.cachito.data

data class OrderListItem(
    val price: Double,
    val productId: Int,
    val productModelId: Int,
    val productModelName: String,
    val productName: String,
    val productPic: String,
    val quantity: Int,
    val unitPrice: Double
)
