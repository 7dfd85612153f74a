/*
 * Parses each JSON string into an Integral with the shared Gson and the given type, and passes
 * null downstream when parsing throws instead of ending the flow.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class IntegralFlowCollector(val collector: FlowCollector<Integral?>, val type:Type) :FlowCollector<String>{
    override suspend fun emit(value: String)  {
        val any = try {
            GsonFactory.getSingletonGson().fromJson<Integral>(value, type)
        } catch (e: Exception) {
            null
        }
        collector.emit(any)
    }
}
