/*
 * Holds one order's full detail: numeric status and payment codes alongside their text
 * descriptions, times kept as strings, receiver contact and address, an optional region, several
 * amounts and its product lines.
 */
package com.cs.cachito.data

data class OrderDetailX(
    val addressDetail: String,
    val endTime: String,
    val items: List<OrderDetailItem>,
    val orderNo: String,
    val orderStatus: Int,
    val afterSaleStatus: Int,
    val couponAmount: Double,
    val integralAmount: Double,
    val orderStatusDesc: String,
    val orderTime: String,
    val orderType: Int,
    val payTime: String,
    val payType: Int,
    val payTypeDesc: String,
    val receiverName: String,
    val receiverPhone: String,
    val region: Region?,
    val totalAmount: Double,
    val payAmount: Double
)
