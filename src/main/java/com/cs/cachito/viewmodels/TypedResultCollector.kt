/*
 * Parses each JSON string into a BaseResult using a reflective Type chosen by the caller, then
 * forwards the result.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class TypedResultCollector(
    private val collector: FlowCollector<BaseResult?>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A response that cannot be parsed is passed on as null
        val result = try {
            GsonFactory.getSingletonGson().fromJson<BaseResult?>(value, type)
        } catch (e: Exception) {
            null
        }
        // Null is forwarded too, so downstream collectors must accept it.
        collector.emit(result)
    }
}
