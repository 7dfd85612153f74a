/*
 * Wraps a flow of JSON strings so that each collection decodes them into Discover values through a
 * DecodingCollector built with the given type.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Discover
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecodedDiscoverFlow(
    private val source: Flow<String>,
    private val type: Type
) : Flow<Discover> {
    override suspend fun collect(collector: FlowCollector<Discover>) {
        source.collect(DecodingCollector(collector, type))
    }
}
