/*
 * Wraps a required, non-null OrderData payload in a BaseResult subclass.
 */
package com.cs.cachito.data

data class CreateOrder(val data: OrderData): BaseResult()
