/*
 * Runs an add-to-cart POST by building a request flow from the path, the current user token, the
 * account and the body. It pairs that flow with a type token's type, routes errors through the
 * catch handler and collects the outcome into the given Response.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ShoppingViewModelAddToCartInlinedShopStartPOSTClosure(
    private val path: String,
    private val body: Any?,
    private val response: Response<Result>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The token's type tells the parser what to deserialize into.
        val type = ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x1().type
        val requestFlow = flow(
            ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x2(path, userToken, userAccount, body)
        )
        ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x3(requestFlow, type)
            .catch(ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x4())
            .collect(ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x5(response))
    }
}
