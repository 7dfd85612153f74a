/*
 * Carries one string, cachitoNo, for use as the data inside CachitoCodeData.
 */
package com.cs.cachito.data

data class CachitoCodeDataData(
    val cachitoNo : String

)
