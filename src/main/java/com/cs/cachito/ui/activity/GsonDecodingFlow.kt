/*
 * Wraps a string flow so that collecting it decodes each emitted string through
 * GsonDecodingCollector, giving BaseResult or null per item.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class GsonDecodingFlow(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {

    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect(GsonDecodingCollector(collector, type))
    }
}
