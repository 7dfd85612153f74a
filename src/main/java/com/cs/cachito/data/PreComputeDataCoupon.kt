/*
 * Describes one coupon in a precompute result, with its discount, text descriptions and validity
 * window.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreComputeDataCoupon(
    val couponId: Int,
    val discount: Double,
    val discountDesc: String,
    val enable: Boolean,
    val expireDateTime: String,
    val startDateTime: String,
    val limitDesc: String
): Parcelable
