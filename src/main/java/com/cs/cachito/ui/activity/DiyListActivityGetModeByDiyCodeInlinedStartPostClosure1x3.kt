/*
 * Wraps an upstream string flow and decodes each value with the shared Gson into the Type the
 * caller supplies. It emits once per upstream value, in the same order. Exceptions thrown by the
 * upstream itself are not caught here.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Decodes each JSON string into a BaseResult, emitting null when parsing fails
class DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x3(
    private val flow: Flow<String>,
    private val type: Type,
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect { value ->
            val result: BaseResult? = try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
            } catch (e: Exception) {
                null
            }
            collector.emit(result)
        }
    }
}
