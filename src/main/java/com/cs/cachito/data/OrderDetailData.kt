/*
 * Wraps a nullable OrderDetailX, so reaching it from an OrderDetail takes two null checks.
 */
package com.cs.cachito.data

data class OrderDetailData(
    val orderDetail: OrderDetailX?
)
