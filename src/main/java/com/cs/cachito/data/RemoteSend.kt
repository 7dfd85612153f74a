/*
 * Carries a device id and both commands as plain strings.
 */
package com.cs.cachito.data

data class RemoteSend(
    val deviceId:Int,
    val sxCommand:String,
    val pjCommand:String
)
