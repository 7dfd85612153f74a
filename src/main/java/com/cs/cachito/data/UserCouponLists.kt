/*
 * Flat coupon entry: discount value, display texts, expiry time and an enabled flag.
 */
package com.cs.cachito.data

data class UserCouponLists(
    val couponId: Int,
    val discount: Int,
    val discountDesc: String,
    val expireDateTime: String,
    val limitDesc: String,
    val enable: Boolean
)
