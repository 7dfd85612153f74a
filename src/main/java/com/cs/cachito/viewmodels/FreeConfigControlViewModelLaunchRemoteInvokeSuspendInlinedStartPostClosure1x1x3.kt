/*
 * Flow adapter that decodes each String from the upstream flow with the given type. It passes the
 * decoded Result, or null when decoding fails, to the downstream collector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x3(
    private val flow: Flow<String>,
    private val type: Type,
) : Flow<Result?> {
    override suspend fun collect(collector: FlowCollector<Result?>) {
        flow.collect(LaunchRemoteTypedCollector<Result?>(collector, type))
    }
}
