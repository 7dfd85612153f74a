/*
 * Result type extending BaseResult, whose data payload may be null.
 */
package com.cs.cachito.data

data class BindToken(
        val data: BindTokenData?)
    :BaseResult()
