/*
 * Pairs a single string payload with the fields it inherits from BaseResult.
 */
package com.cs.cachito.data

data class CachitoCode(val data: String): BaseResult()
