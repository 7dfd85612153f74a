/*
 * Wraps an upstream string flow as a flow of parsed results. The request runs only when this flow
 * is itself collected.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Parses each JSON string of [flow] into a [BaseResult], or null when parsing fails. */
class OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x3(
    val flow: Flow<String>,
    val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect { value ->
            val result: BaseResult? = try {
                GsonFactory.getSingletonGson().fromJson(value, type)
            } catch (e: Exception) {
                // A malformed reply becomes null instead of an exception, so downstream treats it
                // like any other failed result.
                null
            }
            collector.emit(result)
        }
    }
}
