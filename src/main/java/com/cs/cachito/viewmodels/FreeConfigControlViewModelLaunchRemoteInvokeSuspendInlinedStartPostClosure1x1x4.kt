/*
 * Catch handler that logs the error and emits null in its place, so collectors receive a null
 * Result instead of an exception.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import kotlinx.coroutines.flow.FlowCollector

class FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x4 :
    suspend (FlowCollector<Result?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }
}
