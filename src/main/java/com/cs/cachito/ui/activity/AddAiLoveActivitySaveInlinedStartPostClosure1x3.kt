/*
 * Wraps a Flow of raw JSON strings and parses each into a BaseResult with Gson and the given Type.
 * It emits null when parsing fails, so downstream gets one value for each upstream string.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddAiLoveActivitySaveInlinedStartPostClosure1x3(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {

    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        upstream.collect { value ->
            var result: BaseResult? = null
            try {
                // fromJson also returns null for empty input, which then flows on just like a
                // parse failure.
                result = GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
            } catch (e: Exception) {
                // An unparsable response is passed on as null
            }
            collector.emit(result)
        }
    }
}
