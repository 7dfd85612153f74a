/*
 * Wraps a Flow of JSON strings so that collecting it parses each string into T through
 * JsonMappingCollector, giving null on parse failure.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonMappingFlow<T : BaseResult>(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<T?> {
    override suspend fun collect(downstream: FlowCollector<T?>) {
        upstream.collect(JsonMappingCollector(downstream, type))
    }
}
