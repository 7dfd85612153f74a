/*
 * Holds one DIY entry: raw command strings beside parsed Command lists, with love_name, isClick
 * and is_top mutable in place.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code for passing instances via Bundles.
 */
@Parcelize
data class DiyItem(
    val commands: String,
    val create_time: String,
    val device_id: Int,
    val id: Int,
    val status: Int,
    val sx_commands: String,
    val diy_code: String,
    var love_name: String,
    var isClick: Boolean=false,
    var is_top: Int = 0,
    val user_id: String,
    val mode_id:Int = 0,
    val editable :Int = 0,
    val excutePjCommands:List<Command>,
    val excuteSxCommands:List<Command>
):Parcelable
