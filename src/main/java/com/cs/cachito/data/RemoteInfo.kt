/*
 * Groups a single device ID, a list of device IDs, and intrant, source and status values.
 */
package com.cs.cachito.data

data class RemoteInfo(
        val deviceId: Int,
        val deviceIds: List<Int>,
        val intrant: String,
        val source: String,
        val status: Int
)
