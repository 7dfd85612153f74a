/*
 * Recovers from an upstream error by printing its stack trace and emitting null, so collectors
 * receive null instead of the exception.
 */
package com.cs.cachito.net

import kotlinx.coroutines.flow.FlowCollector

class ApiServiceShopStartGETClosure1x2 : suspend (FlowCollector<String?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>, exception: Throwable) {
        exception.printStackTrace()
        collector.emit(null)
    }
}
