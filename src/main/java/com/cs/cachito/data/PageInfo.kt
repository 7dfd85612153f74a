/*
 * Paging state with the same four fields as OrderPageInfo, kept as a separate type.
 */
package com.cs.cachito.data

data class PageInfo(
    val currentPage: Int,
    val pageSize: Int,
    val totalItem: Int,
    val totalPage: Int
)
