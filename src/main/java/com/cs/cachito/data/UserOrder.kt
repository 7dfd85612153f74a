/*
 * Describes one order with its line items, keeping order, after-sale and payment states each as an
 * integer code plus a display text.
 */
package com.cs.cachito.data

data class UserOrder(
    val items: List<OrderListItem>,
    val orderAfterSaleStatus: Int,
    val orderAfterSaleStatusDesc: String,
    val orderDateTime: String,
    val orderNo: String,
    val orderStatus: Int,
    val orderStatusDesc: String,
    val payDateTime: String,
    val payType: Int,
    val payTypeDesc: String
)
