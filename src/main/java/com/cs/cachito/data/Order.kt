/*
 * Pairs the BaseResult fields with a nullable OrderInfo payload, which callers must null-check.
 */
package com.cs.cachito.data

data class Order(
    val `data`: OrderInfo?
):BaseResult()
