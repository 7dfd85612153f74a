/*
 * Runs a delete request as a coroutine block. It builds a cold flow from the address id, the
 * stored user token and account, and the request body, wraps it together with the captured type,
 * attaches an error handler, and delivers each result to the given response.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure(
    private val addressId: String,
    private val requestBody: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x1().type
        val resultFlow = flow(
            ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x2(
                addressId,
                getUserToken(),
                getUserAccount(),
                requestBody
            )
        ).let {
            ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x3(it, type)
        }.catch(ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x4())

        // Collecting starts the whole chain, because a cold flow sends nothing until it is
        // collected.
        resultFlow.collect(ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x5(response))
    }
}
