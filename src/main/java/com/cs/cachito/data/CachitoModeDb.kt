/*
 * Stores a mode through LitePal, with commands and qds kept as plain strings rather than lists.
 */
package com.cs.cachito.data

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

data class CachitoModeDb(
    var commands: String,
    var description: String = "",
    var device_id: Int = 0,
    @Column(unique = true)
    var id: Int = 0,
    var is_random_mode: Int = 0,
    var name: String = "",
    var order_index: Int = 0,
    var pic: String = "",
    var qds:String,
    var type: Int = 0
):LitePalSupport()
