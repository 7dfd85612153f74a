package com.cs.cachito.data

/**
 * 购物车实体
 */
data class ShoppingCartItem(
    val id: Long,
    var checked: Boolean,
    val modelId: Long,
    val modelName: String,
    val onSale: Boolean,
    val productId: Long,
    val productName: String,
    var quantity: Int,
    val picUrl: String,
    val unitPrice: Double,
    val inventory: Int
)
