/*
 * Runs the phone-binding POST as a cold flow chain that reads the stored token and account, wraps
 * the request step in a flow, converts its output with the given type, passes upstream exceptions
 * to a catch handler, and collects through a collector that reports to the callback.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BindPhoneActivityBindInlinedShopStartPOSTClosure(
    private val path: String,
    private val requestBody: Any?,
    private val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = BindPhoneActivityBindInlinedShopStartPOSTClosure1x1().type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val request = flow(
            BindPhoneActivityBindInlinedShopStartPOSTClosure1x2(
                path,
                userToken,
                userAccount,
                requestBody
            )
        )
        // Nothing is sent until collect runs, and catch only intercepts exceptions thrown by the
        // steps above it.
        BindPhoneActivityBindInlinedShopStartPOSTClosure1x3(request, type)
            .catch(BindPhoneActivityBindInlinedShopStartPOSTClosure1x4())
            .collect(BindPhoneActivityBindCollector5(response))
    }
}
