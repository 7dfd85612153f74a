/*
 * Turns a flow of JSON strings into BaseResult values using the given Gson Type, with one emission
 * for each upstream string. If parsing throws, it emits null instead, so the flow keeps going.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x3(
    val flow: Flow<String>,
    val type: Type
) : Flow<BaseResult?> {

    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // Malformed JSON becomes null, which is passed on for the downstream collector to
                // handle.
                val parsed = try {
                    GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
                } catch (e: Exception) {
                    null
                }
                collector.emit(parsed)
            }
        })
    }
}
