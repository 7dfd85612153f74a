/*
 * Holds one coupon instance issued to a user, with its nested CouponBo details.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so every property, CouponBo included, must be a type
 * Parcelize can write.
 */
@Parcelize
data class UserCouponInstBo(
    val couponBo: CouponBo,
    val couponId: Int,
    val id: Int,
    val instStatus: String,
    val issueDate: String,
    val startTime: String,
    val endTime: String,
    val status: Int,
    val userId: String
): Parcelable
