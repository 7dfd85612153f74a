/*
 * Turns a flow of raw JSON strings into a flow of parsed Result values. Each collection subscribes
 * to the upstream and sends every string through a JsonParsingCollector built with the given type.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FreeConfigControlViewModelCloseRemoteInvokeSuspendInlinedStartPostClosure1x1x3(private val upstream: Flow<String>,
                          private val type: Type) : Flow<Result?> {
    override suspend fun collect(collector: FlowCollector<Result?>) {
        upstream.collect(JsonParsingCollector(collector, type))
    }
}
