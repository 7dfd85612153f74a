/*
 * Builds a flow that sends the request with the stored token and account. That flow and a
 * reflected Type go to a parsing stage, and upstream errors are routed to a catch handler. Results
 * reach the callback when the flow is collected.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.ShopInfo
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Requests the endpoint with the signed-in user's credentials, parses the reply and hands it to the callback.
class MallFragmentLoadDataInlinedShopStartGETClosure(
    private val endpoint: String,
    private val callback: Response<ShopInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val typeToken: Type = MallFragmentLoadDataInlinedShopStartGETClosure1x1().type
        // The token and account are read each time invoke runs.
        val requestFlow = flow(MallFragmentLoadDataInlinedShopStartGETClosure1x2(endpoint, userToken, userAccount))
        val flow = MallFragmentLoadDataInlinedShopStartGETClosure1x3(requestFlow, typeToken)
            .catch(MallFragmentLoadDataInlinedShopStartGETClosure1x4())
        // The flow is cold, so nothing runs until collect, which suspends until the flow
        // completes.
        flow.collect(MallFragmentLoadDataInlinedShopStartGETClosure1x5<ShopInfo>(callback))
    }
}
