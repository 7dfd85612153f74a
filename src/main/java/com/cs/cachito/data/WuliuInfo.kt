/*
 * Holds the nullable Shipping record that is carried inside Wuliu's data field.
 */
package com.cs.cachito.data

data class WuliuInfo(
    val shipping: Shipping?
)
