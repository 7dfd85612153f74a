/*
 * Wraps an optional page of characters in a BaseResult response; data may be null.
 */
package com.cs.cachito.data

data class AiCharacterList(
    val `data`: AiCharacterListData?
):BaseResult()
