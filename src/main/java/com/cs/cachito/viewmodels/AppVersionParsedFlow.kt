/*
 * Wraps a flow of raw JSON strings so that, on collection, each string is parsed into AppInfo by
 * ResponseParsingCollector using the given type.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.AppInfo
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppVersionParsedFlow(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<AppInfo?> {

    override suspend fun collect(collector: FlowCollector<AppInfo?>) {
        flow.collect(ResponseParsingCollector<AppInfo?>(collector, type))
    }
}
