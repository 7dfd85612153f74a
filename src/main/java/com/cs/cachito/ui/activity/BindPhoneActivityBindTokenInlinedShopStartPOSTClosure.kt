/*
 * Runs the bind-token POST as a cold flow when invoked in a coroutine scope. The request block
 * feeds a wrapper that holds the reflected response type, errors go to a catch step, and each
 * result reaches the callback through the final collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BindToken
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BindPhoneActivityBindTokenInlinedShopStartPOSTClosure(
    private val url: String,
    private val body: Any?,
    private val callback: Response<BindToken>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x1().type
        // userToken and userAccount are read when invoke runs, not when this object is built.
        val block = BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x2(url, userToken, userAccount, body)
        flow(block)
            .let {
                BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x3(it, type)
            }
            .catch(BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x4())
            .collect(BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x5(callback))
    }
}
