/*
 * BaseResult response whose payload is a single nullable string.
 */
package com.cs.cachito.data

data class GiftCode(
    val data: String?
) :BaseResult()
