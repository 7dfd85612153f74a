/*
 * Holds one ordered product line with its model, image, quantity, unit price and line price.
 */
package com.cs.cachito.data

data class OrderDetailItem(
    val picUrl: String,
    val price: Double,
    val productId: Int,
    val productModelId: Int,
    val productModelName: String,
    val productName: String,
    val quantity: Int,
    val unitPrice: Double
)
