/*
 * Pairs AI and user text with icons; only displayed is mutable, starting false.
 */
package com.cs.cachito.data

data class AIMsgItem(
    val aiIcon: String,
    val selfIcon: String,
    val aiText: String,
    val selfText: String,
    var displayed: Boolean = false // 初始状态
)
