/*
 * Sits between a string flow and a typed collector. It parses each string with the shared
 * GsonFactory Gson into the given type and forwards the result.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class JsonParsingCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: Type,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val afterParsedValue: BaseResult? = try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (t: Exception) {
            null
        }
        @Suppress("UNCHECKED_CAST")
        collector.emit(afterParsedValue as T)
    }
}
