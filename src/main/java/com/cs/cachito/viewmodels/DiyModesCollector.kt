/*
 * Turns each raw JSON string from an upstream flow into a BaseResult, parsed with the given Gson
 * type. It forwards the result downstream and emits null when the value cannot be read.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory

import java.lang.reflect.Type

import kotlinx.coroutines.flow.FlowCollector

internal class DiyModesCollector<T>(private val collector: FlowCollector<Any?>, private val type: Type) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A non-String value, malformed JSON, or a parsed object that is not a BaseResult each
        // throws inside this try and ends as null.
        val data = try {
            GsonFactory.getSingletonGson().fromJson(value as String, type) as BaseResult?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        collector.emit(data)
    }
}
