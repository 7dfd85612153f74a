/*
 * Suspend block for saving an address. It wraps the payload, the key and the current userToken and
 * userAccount in a flow, pairs that flow with a result type, and collects the results into the
 * listener. Errors thrown upstream are routed to the catch handler rather than the listener.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure(
    private val payload: String,
    private val key: Any?,
    private val listener: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    // Posts the request with the current account and forwards the parsed result to the listener
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x1().type
        // The flow is cold, so no request runs until collect is called, and collect suspends this
        // call until the flow completes.
        ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x3(
            flow(
                ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x2(
                    payload,
                    userToken,
                    userAccount,
                    key
                )
            ),
            type
        )
            .catch(ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x4())
            .collect(ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x5(listener))
    }
}
