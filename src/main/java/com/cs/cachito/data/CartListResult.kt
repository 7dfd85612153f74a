/*
 * A result type that carries an optional CartData payload and extends BaseResult.
 */
package com.cs.cachito.data

data class CartListResult (
    val data : CartData?
): BaseResult()
