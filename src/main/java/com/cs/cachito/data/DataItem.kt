/*
 * Holds two integer counts and a read-only list of DeviceDkaItem entries, none of them nullable.
 */
package com.cs.cachito.data

data class DataItem(
    val all_count: Int,
    val all_gc_count: Int,
    val devices: List<DeviceDkaItem>
)
