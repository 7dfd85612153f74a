/*
 * Wraps one ShopItem as the data payload of a BaseResult response.
 */
package com.cs.cachito.data

data class OrderListInfo(
    val data: ShopItem,
): BaseResult()
