/*
 * Holds a command with its time kept as a String, not an Int.
 */
package com.cs.cachito.data

data class Command1(
    val command: String,
    val time: String
)
