/*
 * When invoked, posts to url with the current user's token and account, parses the reply into
 * WxPay, and hands it to the callback on the main thread. A non-null result with code 0 goes to
 * success, and everything else goes to fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.WxPay
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure(
    private val url: String,
    private val params: Any?,
    private val callback: Response<WxPay>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The type read here is what the parsing step below uses to deserialize the response.
        val type = ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure1x1().type
        // Token and account are read on each invocation, so a request carries the values current
        // when it starts.
        val token = userToken
        val account = userAccount
        // 请求最终返回结果
        val requestFlow = flow(ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure1x2(url, token, account, params))
        // 将请求结果按 type 解析
        val resultFlow: Flow<WxPay?> = ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure1x3(requestFlow, type)
        // Any upstream exception becomes one null emission, so collect still runs and the callback
        // hears fail instead of the coroutine throwing.
        resultFlow.catch { e ->
            // 运行错误，返回 null
            e.printStackTrace()
            this.emit(null)
        }.collect { result ->
            // 在主线程中处理返回结果
            if (result != null && result.code == 0) {
                // The callbacks touch UI, so they are switched onto the main dispatcher.
                withContext(Dispatchers.Main) {
                    callback.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // A null result, from a caught error, gives an empty message.
                    callback.fail(result?.message ?: "")
                }
            }
        }
    }
}
