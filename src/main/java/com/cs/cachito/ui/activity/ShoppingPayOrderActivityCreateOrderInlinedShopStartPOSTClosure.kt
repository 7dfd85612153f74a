/*
 * Runs the create-order POST as a coroutine block. The request is wrapped in a cold flow built
 * from the path, params, user token and account. That flow is parsed into CreateOrder with a
 * reflective Type and guarded by a catch step. Each result reaches the Response callback on the
 * main thread.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CreateOrder
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure(
    private val path: String,
    private val params: Any,
    private val response: Response<CreateOrder>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x1().type
        // userToken and userAccount are read when the coroutine runs, not when this object is
        // built.
        val requestFlow = flow(
            ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x2(path, userToken, userAccount, params)
        )
        ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x3(requestFlow, type)
            .catch(ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x4())
            .collect { result: CreateOrder? ->
                // A result code of 0 means success; everything else is reported as failure
                if (result != null && result.code == 0) {
                    // Switching to Dispatchers.Main lets the callbacks touch views even when
                    // collection runs on a background dispatcher.
                    withContext(Dispatchers.Main) { response.success(result) }
                } else {
                    // A null result also takes this branch.
                    withContext(Dispatchers.Main) { response.fail(result?.message ?: "") }
                }
            }
    }
}
