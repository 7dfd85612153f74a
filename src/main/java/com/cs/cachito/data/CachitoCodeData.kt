/*
 * Wraps a nested CachitoCodeDataData object as the data payload of a BaseResult.
 */
package com.cs.cachito.data

data class CachitoCodeData(
    val data: CachitoCodeDataData
): BaseResult()
