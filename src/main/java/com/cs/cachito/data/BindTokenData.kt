/*
 * Holds a token string and a bindMobile flag, both non-null.
 */
package com.cs.cachito.data

data class BindTokenData(
        val bindMobile:Boolean,
        val token:String
)
