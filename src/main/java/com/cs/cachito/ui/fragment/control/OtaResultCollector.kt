/*
 * Parses each upstream String as JSON into type with the shared Gson instance and forwards the
 * result downstream. Any exception from the parse is swallowed and null is forwarded in its place.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * OTA 版本检查
 *
 */
class OtaResultCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: Type
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-String value fails this cast outside the try block.
        val json = value as String
        var result: BaseResult? = null
        try {
            result = GsonFactory.getSingletonGson().fromJson<BaseResult>(
                json,
                type
            )
        } catch (e: Exception) {

        }
        // The cast to T is unchecked, so a mismatch only shows up at the receiver.
        @Suppress("UNCHECKED_CAST")
        collector.emit(result as T)
    }
}
