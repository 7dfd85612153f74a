/*
 * Holds a precompute result: order and pay prices, coupon and integral discounts, coupon lists,
 * and the request it answers.
 */
package com.cs.cachito.data

data class PreComputeData(
    val couponDiscount: Double,
    val coupons: List<PreComputeDataCoupon?>,
    val integral: Double,
    val integralDiscount: Double,
    val integralEnable: Int,
    val orderPrice: Double,
    val payPrice: Double,
    val req: PreComputeReq,
    val usableCoupons: List<CouponInfo?>
)
