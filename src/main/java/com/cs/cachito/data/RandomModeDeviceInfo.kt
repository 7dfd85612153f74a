/*
 * Holds one device entry's description, image strings, order index, status, type and price as an
 * immutable data class with generated equality and copy.
 */
package com.cs.cachito.data

data class RandomModeDeviceInfo (
    val description:String,
    val icon_xunzhang:String,
    val id:Int,
    val is_device:Int,
    val is_need_binding:Int,
    val lock_price:Int,
    val name:String,
    val new_pic:String,
    val new_pic_dark:String,
    val order_index:Int,
    val pic:String,
    val pic_for_mode:String,
    val status:Int,
    val type:Int,
)
