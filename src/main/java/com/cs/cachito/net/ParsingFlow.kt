/*
 * Wraps a flow of raw response strings so that each collector receives one parsed BaseResult, or
 * null, for every upstream string, by routing them through ParsingCollector.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParsingFlow<T>(private val source: Flow<String>, private val type: Type) :
    Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        source.collect(ParsingCollector<T>(collector, type))
    }
}
