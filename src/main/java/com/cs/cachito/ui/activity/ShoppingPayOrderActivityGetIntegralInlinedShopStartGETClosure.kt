/*
 * Coroutine body that runs the integral GET request and reports its outcome to the given Response.
 * It reads the current user token and account, wraps the request helper in a flow, and chains it
 * through a typed parsing step and a catch handler. Each collected result is then routed to fail
 * or success on the main thread.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure(
    private val url: String,
    private val response: Response<Integral>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val integralResult = ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x1().type
        // Token and account are read once here, so the request uses the values current when the
        // block starts.
        val token = userToken
        val account = userAccount
        val requestFlow = flow(ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x2(url, token, account))
        ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x3(requestFlow, integralResult)
            .catch(ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x4())
            .collect { result ->
                // Callbacks are delivered on the main thread
                when {
                    // A null result or any nonzero code goes to fail with the server message, or
                    // an empty string when there is none; only code 0 reaches success.
                    result == null || result.code != 0 -> withContext(Dispatchers.Main) {
                        response.fail(result?.message ?: "")
                    }
                    else -> withContext(Dispatchers.Main) {
                        response.success(result)
                    }
                }
            }
    }
}
