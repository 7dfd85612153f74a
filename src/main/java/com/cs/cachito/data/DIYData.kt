/*
 * Matches DIYCustomData except that command is an Int and imgRes defaults to 0.
 */
package com.cs.cachito.data

data class DIYData(
    var imgRes: Int = 0,
    var command: Int,
    var time: Int = 1000,
    var progress: Int = 0,
    var color: String? = "",
)
