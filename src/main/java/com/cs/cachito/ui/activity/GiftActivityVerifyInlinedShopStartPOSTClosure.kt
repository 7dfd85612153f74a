/*
 * Builds a POST request flow for gift code verification inside a coroutine and collects it,
 * passing the parsed GiftCode to the given Response.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.GiftCode
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 礼品码验证请求：携带当前用户的 token 与账号发起 POST，
 * 出错时由 catch 处理，结果交给 [response]。
 */
class GiftActivityVerifyInlinedShopStartPOSTClosure(
    private val url: String,
    private val body: Any?,
    private val response: Response<GiftCode>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The response Type comes from GiftActivityVerifyInlinedShopStartPOSTClosure1x1 and is
        // passed with the request flow to GiftActivityVerifyInlinedShopStartPOSTClosure1x3.
        val type: Type = GiftActivityVerifyInlinedShopStartPOSTClosure1x1().type
        // Token and account are read once when the coroutine runs.
        val token = userToken
        val account = userAccount
        // The flow is cold, so nothing is sent until collect runs, and catch handles only
        // exceptions thrown upstream of it, not those in the collector.
        val request = flow(GiftActivityVerifyInlinedShopStartPOSTClosure1x2(url, token, account, body))
        GiftActivityVerifyInlinedShopStartPOSTClosure1x3(request, type)
            .catch(GiftActivityVerifyInlinedShopStartPOSTClosure1x4())
            .collect(GiftActivityVerifyInlinedShopStartPOSTClosure1x5(response))
    }
}
