package com.cs.cachito.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a failed request and emits null so the result collector reports a failure.
 */
class EditCartGoodsErrorHandler<T> : suspend (FlowCollector<T?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T?>, e: Throwable) {
        e.printStackTrace()
        // Null makes the result collector call fail with an empty message.
        collector.emit(null)
    }
}
