/*
 * Parcelable command entry; time defaults to 1000, progress to 0, and color is nullable.
 */
package com.cs.cachito.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Command(
    val command: String,
    val time: Int = 1000,
    val progress:Int = 0,
    val color:String? = ""
):Parcelable
