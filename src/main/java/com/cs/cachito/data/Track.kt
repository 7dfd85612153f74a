/*
 * Holds one tracking entry: its text content and a numeric operation time.
 */
package com.cs.cachito.data

data class Track(
    val content: String,
    val operateTime: Long
)
