/*
 * Suspending block that builds a request flow from the path, the body and the stored user
 * credentials, then wraps it in a parsing flow with a type token. A catch step turns failures into
 * a null result. The collector then routes each value to the callback's success or fail method on
 * the main thread.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure(
    val path: String,
    val body: Any?,
    val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type: Type = OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure1x1().type
        // Both credentials are read once, before the flow is built, so the request uses the values
        // current when invoke starts.
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val flow = flow(
            OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure1x2(path, userToken, userAccount, body)
        )
        OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure1x3(flow, type)
            .catch(OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure1x4())
            .collect { result ->
                // Results are delivered to the callback on the main thread
                if (result != null && result.code == 0) {
                    withContext(
                        Dispatchers.Main,
                        OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure1x5x1(response, result)
                    )
                } else {
                    // This branch handles a null result and any code other than 0. A null result
                    // or a null message passes an empty string to fail.
                    withContext(Dispatchers.Main) {
                        response.fail(result?.message ?: "")
                    }
                }
            }
    }
}
