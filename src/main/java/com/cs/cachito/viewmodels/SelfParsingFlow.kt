/*
 * Wraps a string flow so that each string is parsed into a Self before reaching the collector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Self
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelfParsingFlow(private val source: Flow<String>) : Flow<Self> {
    override suspend fun collect(collector: FlowCollector<Self>) {
        source.collect(SelfParsingCollector(collector))
    }
}
