/*
 * Runs the edit-cart request when invoked in a coroutine scope. It builds a flow from the request
 * block, parses each body as a Result, turns any exception into a null emission, and hands the
 * outcome to the response callbacks.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ShoppingViewModelEditCartGoodsInlinedShopStartPOSTClosure(
    private val path: String,
    private val params: Any,
    private val response: Response<Result>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingViewModelEditCartGoodsInlinedShopStartPOSTClosure1x1().type
        // Token and account are read once, when the closure is invoked, and then passed into the
        // request block.
        val token = userToken
        val account = userAccount
        val flow = flow(
            ShoppingViewModelEditCartGoodsInlinedShopStartPOSTClosure1x2(path, token, account, params)
        )
        EditCartGoodsParseFlow<Result>(flow, type)
            .catch(EditCartGoodsErrorHandler<Result>())
            .collect(EditCartGoodsResultCollector(response))
    }
}
