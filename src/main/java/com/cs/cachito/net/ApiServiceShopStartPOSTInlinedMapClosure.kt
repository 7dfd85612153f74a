/*
 * Turns a flow of raw JSON strings into BaseResult values in the same order, one output for each
 * input, decoding with the singleton Gson against a caller-supplied Type.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

// Parses each JSON string of the upstream flow into a BaseResult; unparsable input yields null.
class ApiServiceShopStartPOSTInlinedMapClosure(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {

    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        upstream.collect { json ->

            val result: BaseResult? = try {
                // The Type chooses the concrete class Gson builds, which may be a subtype of
                // BaseResult.
                GsonFactory.getSingletonGson().fromJson<BaseResult>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Emitting null keeps the flow running, so collectors must handle null.
                null
            }
            collector.emit(result)
        }
    }
}
