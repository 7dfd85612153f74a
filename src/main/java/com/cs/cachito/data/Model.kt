/*
 * Holds an immutable model record; @Parcelize generates its Parcelable code, so instances can
 * travel inside Android Bundles.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Model(
    val inventory: Int,
    val modelId: Long,
    val modelName: String,
    val onSale: Boolean,
    val picUrl: String,
    val unitPrice: Double
):Parcelable
