/*
 * Saved custom entry: device and user IDs, name, optional mode, command strings defaulting to
 * "[]", and optional command lists.
 */
package com.cs.cachito.ext

import com.cs.cachito.data.Command

data class SaveDiy(
    // 设备ID
    var deviceId: Int,
    // 用户ID
    var userId: String,

    val commands: String = "[]",
    val sxCommands: String = "[]",
    var loveName: String = "",
    // 模式ID
    var modeId: Int? = null,
    var sx3Commands: List<Command>? = null,
    var pj3Commands: List<Command>? = null
)
