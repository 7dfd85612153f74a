/*
 * Wraps a nullable list of random-mode entries alongside the fields inherited from BaseResult.
 */
package com.cs.cachito.data

data class RandomMode(
    val data: List<RandomModeData>?
) : BaseResult()
