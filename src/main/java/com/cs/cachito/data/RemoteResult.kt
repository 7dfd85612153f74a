/*
 * Holds a device id and two command lists, each decoded through CommandsTypeAdapter.
 */
package com.cs.cachito.data

import com.google.gson.annotations.JsonAdapter

data class RemoteResult(
    val deviceId:Int,
    @JsonAdapter(CommandsTypeAdapter::class)
    val sxCommand:List<Command>,
    @JsonAdapter(CommandsTypeAdapter::class)
    val pjCommand:List<Command>

)
