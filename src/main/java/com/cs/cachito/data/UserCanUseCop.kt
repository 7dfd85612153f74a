/*
 * Describes one coupon's discount, display texts, enabled flag and expiry, kept as text.
 */
package com.cs.cachito.data

data class UserCanUseCop(
    val couponId: Int,
    val discount: Int,
    val discountDesc: String,
    val enable: Boolean,
    val expireDateTime: String,
    val limitDesc: String
)
