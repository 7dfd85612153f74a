/*
 * Payment parameters carried in WxPay's data. Every field is typed as String, including the
 * timestamp.
 */
package com.cs.cachito.data

data class WxPayInfo(
    val appid: String,
    val noncestr: String,
    val orderStr: String,
    val packageStr: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
