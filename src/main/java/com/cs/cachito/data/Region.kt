/*
 * Holds a province, city and district name triple as immutable strings.
 */
package com.cs.cachito.data

data class Region(
    val cityName: String,
    val districtName: String,
    val provinceName: String
)
