/*
 * Holds one entry with a String command, and defaults to time 1000, progress 0 and an empty color.
 */
package com.cs.cachito.data

data class DIYCustomData(
    var imgRes: Int,
    var command: String,
    var time: Int = 1000,
    var progress: Int = 0,
    var color: String? = "",
)
