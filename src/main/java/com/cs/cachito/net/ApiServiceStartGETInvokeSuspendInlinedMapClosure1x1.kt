package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each JSON string of a GET response into a [BaseResult]; emits null when parsing fails.
 */
class ApiServiceStartGETInvokeSuspendInlinedMapClosure1x1(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {

    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect {
            val result: BaseResult? = try {
                GsonFactory.getSingletonGson().fromJson(it, type)
            } catch (e: Exception) {
                null
            }
            // Exactly one value is emitted per input string, so collectors must treat null as
            // failure.
            collector.emit(result)
        }
    }
}
