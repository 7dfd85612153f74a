/*
 * Catch handler that logs the error and emits null, so HTTP and network failures reach the
 * collector the same way as unparsable replies.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import kotlinx.coroutines.flow.FlowCollector

class FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x4 : suspend (FlowCollector<Result?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result?>, exception: Throwable) {
        exception.printStackTrace()
        collector.emit(null)
    }
}
