/*
 * Runs one cart deletion request using userToken and userAccount. CartGoodsResultFlow parses the
 * request block's response text with a Result type token, and CartGoodsResultDispatcher then calls
 * the callback on the main dispatcher.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 删除购物车服务
 */
class ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure(
    private val path: String,
    private val payload: Any?,
    private val callback: Response<Result>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resultType = ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure1x1().getType()
        flow(
            ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure1x2(
                path,
                userToken,
                userAccount,
                payload
            )
        )
            .let { CartGoodsResultFlow(it, resultType) }
            .catch {
                // An exception thrown upstream becomes a null result, which the dispatcher reports
                // as fail with an empty message instead of rethrowing it.
                it.printStackTrace()
                emit(null)
            }
            .collect(CartGoodsResultDispatcher(callback))
    }
}
