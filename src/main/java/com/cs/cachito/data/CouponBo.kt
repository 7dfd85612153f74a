/*
 * Coupon record with id, status, type, strategy and two time fields kept as raw strings.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponBo(
        val couponDesc: String,
        val couponName: String,
        val dbctime: String,
        val dbutime: String,
        val id: Int,
        val status: String,
        val strategy: Strategy,
        val type: String
) : Parcelable
