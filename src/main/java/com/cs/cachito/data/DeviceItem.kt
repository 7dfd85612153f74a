/*
 * Mutable device record that can be passed through a Parcel and saved as a LitePal model.
 */
package com.cs.cachito.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.litepal.crud.LitePalSupport

@Parcelize
data class DeviceItem(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var pic: String = "",
    var status: Int = 0,
    var order_index: Int = 0,
    var lock_price: Int = 0,
    var type: Int = 0,
    var is_device: Int = 0,
    var is_need_binding:Boolean = false,
    var new_pic:String="",
    var new_pic_dark:String="",
    var pic_for_mode: String="",
    var icon_xunzhang:String="",//徽章图标
    var app_type:Int=0,
    var app_version:Int=0,
    var is_lock:Boolean=false,//是否加锁
    var need_lock:Boolean=false,//是否需要进入加锁
) : LitePalSupport(),Parcelable
