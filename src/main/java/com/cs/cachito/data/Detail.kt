/*
 * Holds an optional ProductDetail, so readers must handle the null case.
 */
package com.cs.cachito.data

data class Detail(
    val productDetail: ProductDetail?
)
