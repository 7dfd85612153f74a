/*
 * Holds an integral value, a level number and name, and Record entries.
 */
package com.cs.cachito.data

data class IntegralData(
    val integral: Double,
    val level: Int,
    val levelName: String,
    val records: List<Record>
)
