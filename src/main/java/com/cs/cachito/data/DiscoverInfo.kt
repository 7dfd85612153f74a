/*
 * Holds one shared entry shaped for Gson, pairing two command strings with two waveform point
 * lists and two command lists.
 */
package com.cs.cachito.data

import com.google.gson.annotations.JsonAdapter

/**
 * Gson reads both waveforms through WaveformTypeAdapter; only followNum and isFollow are var, so
 * they can change after parsing.
 */
data class DiscoverInfo(
    val id: Long,
    val shareName: String,
    val shareDescribe: String,
    val command1: String,
    val command2: String,
    @JsonAdapter(WaveformTypeAdapter::class) val waveform1: List<WavePoint>,
    @JsonAdapter(WaveformTypeAdapter::class) val waveform2: List<WavePoint>,
    val account: String,
    val deviceId: Int,
    val collectId: Int,
    var followNum: Int,
    val serverType: Int,
    val shareTime: String,
    val followCount: Int,
    var isFollow: Int,
    val followTime: String,
    val commandInfos1: List<Command>,
    val commandInfos2: List<Command>,
)
