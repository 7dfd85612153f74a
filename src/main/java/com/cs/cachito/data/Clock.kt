/*
 * Immutable pair of an integer clock value and a running flag.
 */
package com.cs.cachito.data

data class Clock(
    val clock:Int,
    val isRun:Boolean
)
