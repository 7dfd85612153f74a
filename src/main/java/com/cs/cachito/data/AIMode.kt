/*
 * Wraps a list of AIModeItem entries as a BaseResult response.
 */
package com.cs.cachito.data

data class AIMode(
    val data: ArrayList<AIModeItem>
) : BaseResult()
