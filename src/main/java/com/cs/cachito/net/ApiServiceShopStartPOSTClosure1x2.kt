/*
 * Flow error handler that prints the stack trace and emits null instead of rethrowing.
 */
package com.cs.cachito.net

import kotlinx.coroutines.flow.FlowCollector

class ApiServiceShopStartPOSTClosure1x2<T> : suspend (FlowCollector<T?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T?>, e: Throwable) {
        e.printStackTrace()
        collector.emit(null)
    }
}
