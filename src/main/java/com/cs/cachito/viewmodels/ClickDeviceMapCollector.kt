/*
 * Turns each JSON string it receives into a BaseResult using the shared Gson instance, then passes
 * it to the wrapped collector, so a string flow can feed BaseResult consumers.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector

class ClickDeviceMapCollector(
    private val collector: FlowCollector<BaseResult>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A response that cannot be parsed becomes an empty result
        val result = try {
            // The anonymous TypeToken gives Gson the BaseResult Type at runtime.
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, object : TypeToken<BaseResult>() {}.type)
        } catch (e: Exception) {
            BaseResult()
        }
        collector.emit(result)
    }
}
