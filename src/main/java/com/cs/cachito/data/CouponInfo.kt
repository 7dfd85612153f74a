/*
 * Describes one received coupon, with money values held as Double and validity times as unparsed
 * strings.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponInfo(
        val couponDesc: String,
        val couponId: Int,
        val couponName: String,
        val couponType: Int,
        val discount: Double,
        val endTime: String,
        val id: Int,
        val rebate: Double,
        val receiveTime: String,
        val startTime: String,
        val threshold: Double
) : Parcelable
