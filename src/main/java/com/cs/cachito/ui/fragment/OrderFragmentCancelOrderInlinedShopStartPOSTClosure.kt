/*
 * Runs a cancel-order POST as a cold flow built from the endpoint, body and current user
 * credentials, decodes it with a captured type, recovers failures through a catch handler and
 * delivers the outcome to the callback.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OrderFragmentCancelOrderInlinedShopStartPOSTClosure(
    private val endpoint: String,
    private val body: Any?,
    private val callback: Response<BaseResult>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x1().type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        // The token and account are read when invoke runs, and nothing is sent until collect
        // starts the flow.
        val request = flow(OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x2(endpoint, userToken, userAccount, body))
        OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x3(request, type)
            .catch(OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x4())
            .collect(CancelOrderPostCollector(callback))

    }

}
