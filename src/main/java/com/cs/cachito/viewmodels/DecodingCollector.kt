/*
 * Parses each incoming string into the given type with the shared Gson instance and forwards the
 * result downstream.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class DecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A string that fails to parse, or parses to null, is dropped without emitting.
        val result = try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (_: Exception) {
            null
        } ?: return
        @Suppress("UNCHECKED_CAST")
        collector.emit(result as T)
    }
}
