/*
 * Pairs a device's info with its mode info; both properties are declared non-null.
 */
package com.cs.cachito.data

data class RandomModeData(
    val deviceInfo: RandomModeDeviceInfo,
    val modeInfo: RandomModeModeInfo
)
