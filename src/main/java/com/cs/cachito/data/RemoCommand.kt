/*
 * Pairs a command string with an integer time, and progress defaults to zero when omitted.
 */
package com.cs.cachito.data

data class RemoCommand(
    val command: String,
    val time : Int,
    val progress : Int = 0,
)
