/*
 * Holds one product's pictures, three prices, id, names and type as an immutable value.
 */
package com.cs.cachito.data

data class Product(
    val mainPic: String,
    val originalPrice: Double,
    val price: Double,
    val primePrice: Double,
    val productId: Int,
    val productName: String,
    val productShortName: String,
    val mainPicDark: String,
    val productType: Int
)
