/*
 * Flow adapter that parses each string from the source into a BaseResult, using the singleton Gson
 * and the given type. It emits exactly one value for each upstream string, so parse failures do
 * not end the flow.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneActivityBindInlinedShopStartPOSTClosure1x3(
    val source: Flow<String>,
    val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        source.collect {
            // Unparsable responses are passed on as null
            val result = try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                null
            }
            collector.emit(result)
        }
    }
}
