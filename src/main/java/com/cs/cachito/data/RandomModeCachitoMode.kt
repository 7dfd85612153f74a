/*
 * Immutable record of one mode with its commands, owning device, display order and integer flags.
 */
package com.cs.cachito.data

data class RandomModeCachitoMode(
    val commands: List<Command>,
    val description: String,
    val device_id: Int,
    val id: Int,
    val is_random_mode: Int,
    val name: String,
    val order_index: Int,
    val path: Any,
    val pic: String,
    val qds: List<Int>,
    val type: Int
)
