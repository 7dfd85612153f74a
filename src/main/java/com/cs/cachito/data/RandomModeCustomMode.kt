/*
 * Immutable record of one custom mode, with the same fields as RandomModeCachitoMode except path.
 */
package com.cs.cachito.data

data class RandomModeCustomMode(
    val commands: List<Command>,
    val description: String,
    val device_id: Int,
    val id: Int,
    val is_random_mode: Int,
    val name: String,
    val order_index: Int,
    val pic: String,
    val qds: List<Int>,
    val type: Int
)
