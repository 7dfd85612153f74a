/*
 * Pairs a list of precomputed coupons with received usable ones; unlike the other coupon types, it
 * is not Parcelable.
 */
package com.cs.cachito.data

data class CouponData(
    val userCouponLists: List<PreComputeDataCoupon>,
    val receivedUsableCoupons: List<CouponInfo>
)
