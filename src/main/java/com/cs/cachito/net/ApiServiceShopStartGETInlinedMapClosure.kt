package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each JSON string of [upstream] to a [BaseResult] of the given [type];
 * emits null when parsing fails.
 */
class ApiServiceShopStartGETInlinedMapClosure(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {

    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        upstream.collect { jsonString ->
            val result: BaseResult? = try {
                // A parse failure yields null rather than ending the flow, so later strings still
                // get mapped.
                GsonFactory.getSingletonGson().fromJson<BaseResult>(jsonString, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // One value is emitted per upstream string, null included.
            collector.emit(result)
        }
    }
}
