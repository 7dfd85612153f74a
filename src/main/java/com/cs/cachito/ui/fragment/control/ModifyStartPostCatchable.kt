/*
 * Turns the raw string flow into a BaseResult flow by collecting the upstream through a parser
 * that decodes each string with the given Type.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyStartPostCatchable(
    private val flow: Flow<String?>,
    private val type: Type,
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        // Nothing runs until collect is called. Each collection then runs the upstream again,
        // including the request.
        flow.collect(ModifyStartPostParser(collector, type))
    }
}
