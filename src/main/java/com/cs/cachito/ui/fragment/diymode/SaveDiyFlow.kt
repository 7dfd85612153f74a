/*
 * Collecting this flow collects the source and parses each string it emits into a BaseResult, or
 * null, through SaveDiyCollector.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveDiyFlow(
    private val source: Flow<String>,
    private val type: Type) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        source.collect(SaveDiyCollector(collector, type))
    }

}
