/*
 * Names a product, its model and a quantity; all three default to zero.
 */
package com.cs.cachito.data

data class OrderItem(
    var productId: Long = 0L,
    var productModelId: Long = 0L,
    var quantity: Int = 0
)
