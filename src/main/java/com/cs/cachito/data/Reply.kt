/*
 * A BaseResult carrying an Info payload in data.
 */
package com.cs.cachito.data

data class Reply(
    val data: Info,
) : BaseResult()
