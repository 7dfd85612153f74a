/*
 * Carries a precompute request: selected coupon instance ids, integral, order items, prices,
 * remark and shipping address id.
 */
package com.cs.cachito.data

data class PreComputeReq(
    val actualPrice: Double,
    val couponInstIds: List<Int?>,
    val integral: Double,
    val orderItems: List<PreComputeReqOrderItem?>,
    val orderPrice: Double,
    val remark: String,
    val shippingAddressId: Int
)
