/*
 * Collector that parses each incoming JSON string into the given Type with the shared Gson
 * instance and forwards the result to the wrapped collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class UpdateConversationTitleCollector(
    private val collector: FlowCollector<Any?>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // 尝试解析
        val tmpResponse: BaseResult? = try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A parse exception produces null rather than stopping the flow, so each upstream string
        // still yields exactly one downstream emission.
        collector.emit(tmpResponse as Any?)
    }
}
