/*
 * Groups two mode lists, and either can be null, so readers must null-check before iterating.
 */
package com.cs.cachito.data

data class RandomModeModeInfo(
    val cachitoModes: List<RandomModeCachitoMode>?,
    val customModes: List<RandomModeCustomMode>?
)
