/*
 * BaseResult response whose payload is a nullable list of DiyItem.
 */
package com.cs.cachito.data

data class DiyLoveData(
    val data: List<DiyItem>?
):BaseResult()
