/*
 * Flow adapter that parses each String from the upstream flow into BaseResult with the shared Gson
 * instance and emits the result.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControlShikong4FragmentModifyInlinedStartPostClosure1x3(
    val flow: Flow<String>,
    val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect {
            // A parse exception becomes null instead of ending the flow, so the collector gets
            // null for unreadable text.
            val bean = try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                null
            }
            collector.emit(bean)
        }
    }
}
