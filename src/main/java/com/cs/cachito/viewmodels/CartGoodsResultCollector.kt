/*
 * Turns each raw response string into a BaseResult using the caller's reflective Type and forwards
 * it downstream; text that fails to parse is forwarded as null rather than failing the flow.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class CartGoodsResultCollector(
    private val collector: FlowCollector<BaseResult?>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        var result: BaseResult? = null
        try {
            result = GsonFactory.getSingletonGson().fromJson<BaseResult?>(value, type)
        } catch (e: Exception) {
            // an unparseable body is passed on as null
        }
        collector.emit(result)
    }
}
