/*
 * Parses each JSON string from the source flow into a PreCompute using the given Type, emitting
 * one item per source item.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.PreCompute
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//流转换
class ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure1x3(
    private val source: Flow<String>,
    private val type: Type
) : Flow<PreCompute?>{
    override suspend fun collect(collector: FlowCollector<PreCompute?>) {
        source.collect { jsonStr ->
            val t = try {
                GsonFactory.getSingletonGson().fromJson<PreCompute>(jsonStr, type)
            } catch (e :Exception) {
                // Unparseable JSON emits null instead of failing the flow, so collectors must
                // handle null.
                null
            }
            collector.emit(t)
        }
    }
}
