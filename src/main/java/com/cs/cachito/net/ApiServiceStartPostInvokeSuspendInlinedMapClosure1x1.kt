/*
 * Wraps a flow of response text in a flow that parses each text with the shared Gson instance into
 * the given runtime type. Parsing happens lazily as the source emits, one value out per value in.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApiServiceStartPostInvokeSuspendInlinedMapClosure1x1(
    private val source: Flow<String?>,
    private val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        // Parses each response text into the target type; unparseable text becomes null
        source.collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                collector.emit(
                    try {
                        // A null text also yields null, since Gson returns null for null input.
                        GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
                    } catch (e: Exception) {
                        null
                    }
                )
            }
        })
    }
}
