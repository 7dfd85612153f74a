/*
 * Pairs a nullable gift code with a status that defaults to 0.
 */
package com.cs.cachito.data

data class GifCodeInfo(
    val giftCode:String?,
    val giftStatus:Int = 0,
)
