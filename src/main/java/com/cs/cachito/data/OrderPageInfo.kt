/*
 * Paging state for order lists: current page, page size, and overall item and page totals.
 */
package com.cs.cachito.data

data class OrderPageInfo(
    val currentPage: Int,
    val pageSize: Int,
    val totalItem: Int,
    val totalPage: Int
)
