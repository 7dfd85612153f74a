/*
 * Handles a flow error by printing its stack trace and emitting null, so that collectors get a
 * null result instead of the exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CreateOrder
import kotlinx.coroutines.flow.FlowCollector

class ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x4 :
    suspend (FlowCollector<CreateOrder?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CreateOrder?>, cause: Throwable) {
        cause.printStackTrace()
        collector.emit(null)
    }
}
