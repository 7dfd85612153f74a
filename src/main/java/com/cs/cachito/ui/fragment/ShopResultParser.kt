/*
 * Parses each JSON string with the shared Gson into the given type and forwards it. A null string
 * yields null from Gson. A parse error or a non-BaseResult result is caught and forwarded as null.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class ShopResultParser<T>(private val collector: FlowCollector<T>, private val type: Type) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val data = try {
            GsonFactory.getSingletonGson().fromJson<Any?>(value, type) as BaseResult?
        } catch (e: Exception) {
            null
        }
        @Suppress("UNCHECKED_CAST")
        collector.emit(data as T)
    }
}
