/*
 * Maps each upstream string to a BaseResult by Gson-deserializing it into the given type, emitting
 * one value per string.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApiServiceStartGETInlinedMapClosure(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        upstream.collect { value ->
            // Malformed JSON is reported and passed on as null
            val result: BaseResult? = try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Because the parse error is caught rather than rethrown, collection continues with
            // the next upstream string.
            collector.emit(result)
        }
    }
}
