/*
 * Builds a cold request flow from the path and the signed-in user's token and account, then passes
 * it with a reflected Type to the ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x3
 * stage. Upstream errors go to a catch handler, and each emitted result is handed to the collector
 * that feeds the response.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Runs the GET request for [path] with the current user's credentials and
 * collects the results into [response].
 */
class ShoppingAddressListActivityLoadListInlinedShopStartGETClosure(
    private val path: String,
    private val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Type is read before the flow is built and is handed to the 1x3 stage together with
        // the request flow.
        val type: Type = ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x1().type
        // Token and account are read once when invoke runs, so the flow uses these values even if
        // they change later.
        val token = userToken
        val account = userAccount
        val request = flow(ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x2(path, token, account))
        // The catch handler sees only exceptions from upstream of it; an exception thrown inside
        // the 1x5 collector is not caught there.
        ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x3(request, type)
            .catch(ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x4())
            .collect(ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x5(response))
    }
}
