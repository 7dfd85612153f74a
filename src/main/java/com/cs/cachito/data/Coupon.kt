/*
 * Immutable coupon record; @Parcelize generates the Parcelable code so it can travel between
 * Android components.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coupon(
        val couponDesc: String,
        val couponName: String,
        val getable: Boolean,
        val strategy: Strategy
) : Parcelable
