/*
 * Parses each JSON string from upstream into a BaseResult subtype with the shared Gson instance
 * and passes the parsed object on to the downstream collector.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class JsonMappingCollector<T : BaseResult>(
    private val downstream: FlowCollector<T?>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A response that cannot be parsed is passed on as null.
        val result = try {
            GsonFactory.getSingletonGson().fromJson<T>(value, type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Catching here keeps the flow running, so downstream still gets one emission for
            // every upstream string.
            null
        }

        downstream.emit(result)
    }
}
