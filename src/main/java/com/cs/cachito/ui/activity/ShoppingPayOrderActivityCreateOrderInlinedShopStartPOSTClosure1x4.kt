package com.cs.cachito.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x4 :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        cause.printStackTrace()
        collector.emit(null)
    }
}
