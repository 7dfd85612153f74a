/*
 * Parses each emitted string into a Result with Gson, using the given type, and passes the result
 * or null downstream.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class BindPhoneActivitySendInlinedShopStartPOSTClosure1x3x2<T>(
    private val collector: FlowCollector<Result?>,
    private val type: Type
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be strings; any other value throws ClassCastException here, outside the try.
        val json = value as String
        // Unparsable bodies are passed on as null.
        val result: Result? = try {
            GsonFactory.getSingletonGson().fromJson<Result>(json, type)
        } catch (e: Exception) {
            null
        }
        collector.emit(result)
    }
}
