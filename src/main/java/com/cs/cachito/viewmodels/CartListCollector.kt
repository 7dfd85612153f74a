/*
 * Turns each upstream JSON string into a BaseResult using Gson with the given type, and passes
 * null downstream when parsing fails.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class CartListCollector<T>(private val collector: FlowCollector<BaseResult?>, private val type: Type) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(try {
            // A null value fails the cast inside the try, so it also emits null.
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value as String, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        })
    }
}
