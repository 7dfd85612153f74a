/*
 * Reads the stored user token and account, builds a flow from a block given the path, those
 * credentials and the payload, and wraps it together with a type. It then catches upstream errors
 * and hands each emitted result to ShopResultCollector, which reports to the response callback.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AiCharacterListActivityGetDataInlinedShopStartPOSTClosure(
    private val path: String,
    private val data: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x1().type
        // Credentials are read once per call, before the flow is built, so each invocation
        // captures the values current at that moment.
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val flow = flow(
            AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x2(path, userToken, userAccount, data)
        )
        AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x3(flow, type)
            .catch(AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x4())
            .collect(ShopResultCollector(response))
    }
}
