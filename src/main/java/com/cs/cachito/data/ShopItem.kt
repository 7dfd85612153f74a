/*
 * Pairs a list of products with its PageInfo; neither field may be null.
 */
package com.cs.cachito.data

data class ShopItem(
    val pageInfo: PageInfo,
    val products: List<Product>
)
