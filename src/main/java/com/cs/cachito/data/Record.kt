/*
 * Holds one record's numeric amount next to its display string, plus time, remark, type code and
 * description.
 */
package com.cs.cachito.data

data class Record(
    val amount: Double,
    val showAmount: String,
    val operateDateTime: String,
    val remark: String,
    val type: Int,
    val typeDesc: String,
    val userId: String
)
