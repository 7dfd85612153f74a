package com.cs.cachito.ui.fragment

import com.cs.cachito.data.Order
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the upstream failure and emits null in place of a result.
 */
class OrderFragmentGetOrderDataInlinedShopStartGETClosure1x4 : suspend (FlowCollector<Order?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Order?>, throwable: Throwable) {
        throwable.printStackTrace()
        // Emitting from a catch handler is allowed; the flow then completes normally.
        collector.emit(null)
    }
}
