/*
 * A BaseResult whose data is a nullable plain string.
 */
package com.cs.cachito.data

data class Result(
    val data: String?,
) : BaseResult()
