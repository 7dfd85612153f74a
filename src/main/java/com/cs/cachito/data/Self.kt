/*
 * A BaseResult whose data, a SelfInfo, may be null.
 */
package com.cs.cachito.data

data class Self(
    val data:SelfInfo?,
):BaseResult()
