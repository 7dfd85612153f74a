package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *优惠券滿減策略
 * fullAmount:满金额 discountAmount：减金额
 */
@Parcelize
data class Strategy(
    val discountAmount: Double,
    val fullAmount: Double
) : Parcelable
