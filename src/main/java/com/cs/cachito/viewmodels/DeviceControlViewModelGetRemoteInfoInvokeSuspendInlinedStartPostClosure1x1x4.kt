package com.cs.cachito.viewmodels

import com.cs.cachito.data.AppRemote
import kotlinx.coroutines.flow.FlowCollector

// Prints the failure and emits null in place of a result.
class DeviceControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x4 :
    suspend (FlowCollector<AppRemote?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AppRemote?>, cause: Throwable) {
        cause.printStackTrace()
        // Emitting null turns any upstream failure into an absent result instead of an exception.
        collector.emit(null)
    }
}
