/*
 * Wraps a flow of raw JSON strings so that each body reaches the downstream collector as a parsed
 * result, or as null when parsing fails.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditCartGoodsParseFlow<T : BaseResult>(
    private val flow: Flow<String>,
    private val type: Type,
) : Flow<T?>{
    override suspend fun collect(collector: FlowCollector<T?>) {
        flow.collect(EditCartGoodsParseCollector(collector, type))
    }
}
