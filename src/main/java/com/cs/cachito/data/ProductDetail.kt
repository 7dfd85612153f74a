/*
 * Carries a product's full detail; the coupon lists and productType are var, so callers can
 * replace them after construction.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so each property type here must itself be parcelable.
 */
@Parcelize
data class ProductDetail(
    val detailPics: List<String>,
    val models: List<Model>,
    var coupons: List<Coupon>,
    val pics: List<String>,
    val productId: Long,
    val originalPrice: Double,
    val productName: String,
    val productNo: String,
    val showPic: String,
    val productShortName: String,
    val showPicDark: String,
    var productType: Int,
    var userCouponInstBos: List<UserCouponInstBo>,
    var receivableCoupons: List<CouponInfo>,
    var receivedUsableCoupons: List<CouponInfo>
) : Parcelable
