/*
 * Response wrapper whose data field, declared non-null, holds the WxPayInfo payment parameters.
 */
package com.cs.cachito.data

data class WxPay(
    val data: WxPayInfo
):BaseResult()
