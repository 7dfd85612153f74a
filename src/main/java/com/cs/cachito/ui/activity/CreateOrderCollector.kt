/*
 * Parses each JSON string it receives with the shared Gson instance, using the supplied Type, and
 * passes the result to the wrapped collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class CreateOrderCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: Type
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        val bean = try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (e: Exception) {
            // A parse failure is emitted as null instead of being thrown.
            null
        }
        collector.emit(bean as T)
    }
}
