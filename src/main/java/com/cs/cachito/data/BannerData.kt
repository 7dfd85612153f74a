/*
 * Immutable banner record with non-null text, URL, type and product id fields.
 */
package com.cs.cachito.data

data class BannerData(
    val content: String,
    val id: Int,
    val sub_title: String,
    val title: String,
    val url: String,
    val h5_web_url: String,
    val h5_web_title: String,
    val type: Int,
    val productId: Int
)
