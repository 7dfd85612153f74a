/*
 * Pairs a name with an integer value; both fields are required and read-only.
 */
package com.cs.cachito.data

data class SetAlarmData(
    val name:String,
    val value:Int
)
