/*
 * Wraps a string flow as a cold flow of Result, parsing each string with the given Type when the
 * flow is collected.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RenameModeParsingFlow(
    private val source: Flow<String>,
    private val type: Type
) : Flow<Result?> {
    override suspend fun collect(collector: FlowCollector<Result?>) {
        source.collect {
            collector.emit(
                try {
                    GsonFactory.getSingletonGson().fromJson<Result>(it, type)
                } catch (e: Exception) {
                    // A string that can't be parsed emits null instead of ending the flow.
                    null
                }
            )
        }
    }
}
