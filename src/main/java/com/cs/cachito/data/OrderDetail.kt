/*
 * Pairs the BaseResult fields with a nullable OrderDetailData payload, which callers must
 * null-check.
 */
package com.cs.cachito.data

data class OrderDetail(
    val `data`: OrderDetailData?
):BaseResult()
