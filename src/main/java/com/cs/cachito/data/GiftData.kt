/*
 * BaseResult response carrying one nullable GifCodeInfo as its payload.
 */
package com.cs.cachito.data

data class GiftData(
    val data: GifCodeInfo?
):BaseResult()
