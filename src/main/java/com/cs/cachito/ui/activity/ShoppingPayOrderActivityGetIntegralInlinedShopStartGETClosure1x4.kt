/*
 * A catch handler that logs the stack trace of the throwable and emits null, so collectors receive
 * a null result instead of an exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import kotlinx.coroutines.flow.FlowCollector

class ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x4 : suspend (FlowCollector<Integral?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Integral?>, e: Throwable) {
        e.printStackTrace()
        collector.emit(null)
    }
}
