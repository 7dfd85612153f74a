/*
 * Holds two mutable CachitoMode lists, each a fresh empty list when it is not passed.
 */
package com.cs.cachito.data

data class Data(
    var cachitoModes: MutableList<CachitoMode> = mutableListOf(),
    var modes: MutableList<CachitoMode> = mutableListOf()
)
