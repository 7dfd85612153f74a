package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

// Parses each JSON body into the given type; unparsable bodies are passed on as null.
class JsonResultCollector<T : BaseResult>(
    private val downstream: FlowCollector<T?>,
    private val type: Type,
) : FlowCollector<String> {

    /**
     * Any exception Gson throws is turned into null, so one bad body never ends the flow. The type
     * must describe T.
     */
    override suspend fun emit(value: String) {
        val result: T? = try {
            GsonFactory.getSingletonGson().fromJson(value, type)
        } catch (e: Exception) {
            null
        }
        downstream.emit(result)
    }
}
