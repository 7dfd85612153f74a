/*
 * Sits between a string flow and a typed collector: each string is parsed with the shared Gson
 * into the supplied type and passed on.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class ResponseParsingCollector<T>(private val collector: FlowCollector<T>, private val type: Type) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // unparsable JSON is passed on as null
        val result: BaseResult? = try {
            // The type argument decides which class Gson builds, for example AppInfo in the
            // version flow.
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (e: Exception) {
            null
        }
        collector.emit(result as T)
    }
}
