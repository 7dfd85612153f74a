/*
 * Device options defaulting to non-remote, an empty remoteCode and deviceId 0.
 */
package com.cs.cachito.data

data class BleDeviceOptions(
        val isRemote :Boolean = false,
        val remoteCode :String = "",
        val deviceId :Int = 0
)
