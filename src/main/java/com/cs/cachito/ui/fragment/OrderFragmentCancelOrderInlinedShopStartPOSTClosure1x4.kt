/*
 * Catch handler for the result flow: it prints the stack trace and emits null, so the collector
 * still receives one value.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x4 : suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult?>, cause: Throwable) {
        cause.printStackTrace()
        collector.emit(null)
    }
}
