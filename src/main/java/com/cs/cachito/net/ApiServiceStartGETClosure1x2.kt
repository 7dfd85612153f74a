/*
 * Handles flow errors by printing the stack trace and emitting null, so collectors see a failure
 * as a null result.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ApiServiceStartGETClosure1x2 : suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }
}
