/*
 * Stores one device entry as a LitePal database row, since extending LitePalSupport gives
 * instances save and query methods.
 */
package com.cs.cachito.data

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * device_id is a unique column; every parameter has a default, so Kotlin also emits a no-argument
 * constructor.
 */
data class DeviceItemDb(
    @Column(unique = true) var device_id: Int = 0,
    var name: String = "",
    var new_pic: String = "",
    var new_pic_dark: String = "",
    var description: String = "",
    var pic: String = "",
    var status: Int = 0,
    var order_index: Int = 0,
    var lock_price: Int = 0,
    var type: Int = 0,
    var is_device: Int = 0,
    var is_need_binding: Boolean = false,
    var pic_for_mode: String = "",
    var icon_xunzhang: String = "",
    var app_type: Int = 0,
    var app_version: Int = 0,
    var is_lock: Boolean = false,
    var need_lock: Boolean = false): LitePalSupport()
