/*
 * Extends BaseResult with a Detail payload that may be null.
 */
package com.cs.cachito.data

data class ShopDetail(val data: Detail?):BaseResult()
