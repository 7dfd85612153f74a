/*
 * Maps each raw body string from upstream to a Result parsed with the given Type, so malformed
 * JSON becomes null instead of ending the flow.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x3(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<Result?> {
    override suspend fun collect(collector: FlowCollector<Result?>) {
        upstream.collect { value ->
            // Unparsable responses are passed on as null
            val result = try {
                // An empty body also gives null here, because Gson returns null for empty input.
                GsonFactory.getSingletonGson().fromJson<Result>(value, type)
            } catch (e: Exception) {
                null
            }
            collector.emit(result)
        }
    }
}
