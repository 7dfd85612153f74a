/*
 * Turns a flow of response strings into parsed BaseResult values. Each collect collects the
 * upstream again through a DeleteLoveParser built for the given Type.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class AiFragmentDeleteLoveInlinedStartPostClosure1x3(private val upstream: Flow<String>, private val type: Type) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        upstream.collect(DeleteLoveParser(collector, type))
    }
}
