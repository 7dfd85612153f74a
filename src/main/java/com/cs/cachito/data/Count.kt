/*
 * Holds a single count, stored as a String rather than a number.
 */
package com.cs.cachito.data

data class Count(
    val count: String
)
