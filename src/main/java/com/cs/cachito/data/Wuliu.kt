/*
 * Response wrapper whose nullable data field carries a WuliuInfo with shipping details.
 */
package com.cs.cachito.data

data class Wuliu(
    val data: WuliuInfo?
):BaseResult()
