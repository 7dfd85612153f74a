/*
 * Fetches product detail from the shop host, using the user's token and account as cookies. The
 * response is decoded to a BaseResult, and the outcome goes to the response callback on the main
 * thread.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

internal suspend fun ShoppingDetailProductActivity.gainCouponRequest(path: String, response: Response<BaseResult>) {
    // This type is passed through CouponTypedFlow to the DecodingCollector that turns each body
    // string into a result.
    val type = object : TypeToken<BaseResult>() {}.type
    val flow =
        CouponTypedFlow(
            productDetailFlow(
                path,
                getUserToken(),
                getUserAccount()
            ),
            type
        )
            .catch { // 过滤异常，避免发生崩溃
                // Any upstream error, including the exception productDetailFlow throws on a
                // non-success status, becomes a null item, so collect still runs once and reports
                // failure.
                it.printStackTrace()
                // 返回错误结果，进入错误流程
                emit(null)
            }
    flow.collect {
        // Only code 0 counts as success. A null item from the catch, or any other code, goes to
        // fail with the item's message, or an empty string when the item is null.
        if (it != null && it.code == 0) {
            withContext(Dispatchers.Main) {
                response.success(it)
            }
        } else {
              withContext(Dispatchers.Main) {
                  response.fail(it?.message ?: "")
              }
        }
    }
}
