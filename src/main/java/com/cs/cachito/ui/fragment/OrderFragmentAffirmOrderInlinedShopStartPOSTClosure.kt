/*
 * Suspend block that sends a confirm-order request and reports the outcome to the given Response.
 * It reads the user token and account once, builds a cold flow from a block that takes the url,
 * token, account and body, and maps each raw string to a result of the parsed type. Errors go
 * through the catch handler, and AffirmOrderCollector then chooses success or failure on the main
 * thread. Nothing in the chain runs until collect is called on the last line.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class OrderFragmentAffirmOrderInlinedShopStartPOSTClosure(
    private val url: String,
    private val body: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = OrderFragmentAffirmOrderInlinedShopStartPOSTClosure1x1().type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val flow = flow(
            OrderFragmentAffirmOrderInlinedShopStartPOSTClosure1x2(url, userToken, userAccount, body)
        )
        // Parse the raw text into a result; failures turn into a null result
        OrderFragmentAffirmOrderInlinedShopStartPOSTClosure1x3(flow, type)
            .catch(OrderFragmentAffirmOrderInlinedShopStartPOSTClosure1x4())
            .collect(AffirmOrderCollector(response))
    }
}
