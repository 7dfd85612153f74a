/*
 * Parses each incoming JSON string into a BaseResult with the shared Gson instance and the given
 * Type, then forwards it downstream; a parse failure is printed and forwarded as null instead of
 * ending the flow.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class ParsingCollector<T>(
    private val collector: FlowCollector<BaseResult?>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val result: BaseResult? = try {
            GsonFactory.getSingletonGson().fromJson<BaseResult?>(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        collector.emit(result)

    }
}
