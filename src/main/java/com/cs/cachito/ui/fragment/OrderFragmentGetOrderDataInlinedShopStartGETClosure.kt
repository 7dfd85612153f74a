/*
 * Builds a request flow from path, userToken and userAccount, and maps it through
 * GetOrderDataMapper with a list type taken from a helper object. Failures are routed to a catch
 * handler, and each element that survives is passed to OrderDataCollector.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult

import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OrderFragmentGetOrderDataInlinedShopStartGETClosure(
    private val path: String,
    private val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val listType = OrderFragmentGetOrderDataInlinedShopStartGETClosure1x1().type
        val requestFlow = flow(OrderFragmentGetOrderDataInlinedShopStartGETClosure1x2(path, userToken, userAccount))
        // Nothing is requested until collect runs, and invoke suspends until the flow completes or
        // the catch handler ends it.
        GetOrderDataMapper(requestFlow, listType)
            .catch(OrderFragmentGetOrderDataInlinedShopStartGETClosure1x4())
            .collect(OrderDataCollector(response))
    }
}
