package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

// Parses each raw JSON response into the given type; parse failures are passed on as null
class ShopStartCollector<T : BaseResult>(
    private val collector: FlowCollector<T?>,
    private val type: Type
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val json = value

        val result: T? = try {
            // Gson returns null for a null input instead of throwing.
            GsonFactory.getSingletonGson().fromJson<T?>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Every input emits exactly once, even when parsing fails.
        collector.emit(result)
    }
}
