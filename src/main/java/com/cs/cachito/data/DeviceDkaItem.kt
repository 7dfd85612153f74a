/*
 * Immutable holder of a device's id, name, icon URL and two counts.
 */
package com.cs.cachito.data

data class DeviceDkaItem(
    val count: Int,
    val device_id: Int,
    val icon_url: String,
    val device_name: String,
    val gc_count: Int
)
