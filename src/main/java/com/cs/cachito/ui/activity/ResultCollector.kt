/*
 * Collector that parses each emitted value as JSON with the singleton Gson into the given type,
 * then forwards the parsed result.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val type: Type
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        var result: BaseResult? = null
        try {
            // A failing cast or parse is printed and null is emitted instead, so a bad body does
            // not end the flow.
            result = GsonFactory.getSingletonGson().fromJson<BaseResult?>(value as String?, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        collector.emit(result)
    }
}
