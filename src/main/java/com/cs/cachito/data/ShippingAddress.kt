/*
 * Stores a recipient address with region codes beside display names, plus a default flag.
 */
package com.cs.cachito.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingAddress(
    val id : Int,
    val addressDetail: String,
    val city: String,
    val cityName: String,
    val district: String,
    val districtName: String,
    val isDefault: Boolean,
    val province: String,
    val provinceName: String,
    val receiverName: String,
    val receiverPhone: String,
) : Parcelable
