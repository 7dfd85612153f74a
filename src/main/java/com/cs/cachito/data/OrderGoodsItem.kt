/*
 * Holds one product model line for an order, with a mutable quantity; parcelable so Android
 * components can pass it along.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderGoodsItem(
    val cartItemId: Long = 0L,
    val productId: Long,
    val productName: String,
    val modelId: Long,
    val modelName: String,
    var quantity: Int,
    val showPic: String,
    val unitPrice: Double
): Parcelable
