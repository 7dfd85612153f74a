/*
 * Pairs paging details with a list of user orders.
 */
package com.cs.cachito.data

data class OrderInfo(
    val pageInfo: OrderPageInfo,
    val userOrders: List<UserOrder>
)
