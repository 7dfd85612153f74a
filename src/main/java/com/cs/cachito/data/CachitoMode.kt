/*
 * Describes a mode as its command list plus mutable descriptive fields; data class equality
 * compares every constructor property.
 */
package com.cs.cachito.data

data class CachitoMode(
    val commands: List<Command>,
    var description: String = "",
    var device_id: Int = 0,
    var id: Int = 0,
    var is_random_mode: Int = 0,
    var name: String = "",
    var order_index: Int = 0,
    var pic: String = "",
    var type: Int = 0,
    var click: Boolean = false,
    var qds: List<Int>? = null,
    var tqds: List<Int>? = null,
)
