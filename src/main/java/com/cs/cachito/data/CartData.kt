/*
 * Holds an optional shopping cart value object, which may be null.
 */
package com.cs.cachito.data

data class CartData(
    val shoppingCartVo: ShoppingCartVo?
)
