/*
 * Mutable holder for one line item; every field defaults to zero.
 */
package com.cs.cachito.ui.activity

data class OrderItem(var productId: Int = 0, var productModelId: Int = 0, var quantity: Int = 0)
