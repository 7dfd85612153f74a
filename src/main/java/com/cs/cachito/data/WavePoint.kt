/*
 * Pairs an integer progress value with an integer time value.
 */
package com.cs.cachito.data

data class WavePoint(
    val progress: Int,
    val time: Int
)
