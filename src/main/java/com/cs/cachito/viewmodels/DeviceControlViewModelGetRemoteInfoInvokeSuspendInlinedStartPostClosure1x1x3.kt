/*
 * Turns a flow of JSON strings into a flow of AppRemote by passing each string through
 * RemoteInfoDecoder with the given Type. Each collection runs the upstream flow again.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.AppRemote
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x3(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<AppRemote?> {
    override suspend fun collect(collector: FlowCollector<AppRemote?>) {
        flow.collect(RemoteInfoDecoder<AppRemote>(collector, type))
    }
}
