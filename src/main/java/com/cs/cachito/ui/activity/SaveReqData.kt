/*
 * Immutable address record with receiver, region names, detail, an id and default flag.
 */
package com.cs.cachito.ui.activity

data class SaveReqData(
    val addressDetail: String,
    val cityName: String,
    val districtName: String,
    val id: Int,
    val isDefault: Boolean,
    val provinceName: String,
    val receiverName: String,
    val receiverPhone: String
)
