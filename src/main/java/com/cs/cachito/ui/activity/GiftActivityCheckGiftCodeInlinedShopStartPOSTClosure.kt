/*
 * Runs a gift-code check as a cold flow built from the code, the current user token and account,
 * and the payload, then wraps it with a type and a catch handler and collects it into
 * CheckGiftCodeCollector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure(
    private val code: String,
    private val payload: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x1().type
        val userToken = userToken
        val userAccount = userAccount
        val flow = flow(GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x2(code, userToken, userAccount, payload))
        // The catch handler covers only the stages above it, so an error thrown inside the
        // collector is not caught.
        GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x3(flow, type)
            .catch(GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x4())
            .collect(CheckGiftCodeCollector(response))
    }
}
