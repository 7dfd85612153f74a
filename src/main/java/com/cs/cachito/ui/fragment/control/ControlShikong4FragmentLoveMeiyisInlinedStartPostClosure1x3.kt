/*
 * Turns each JSON string from source into a BaseResult using type. A parse failure emits null and
 * does not end the flow.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x3(val source: Flow<String>, val type: Type) :
    Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) =
        source.collect { jsonString ->
            collector.emit(try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(jsonString, type)
            } catch (e: Exception) {
                // Collectors must therefore treat null as a possible value.
                null
            })
        }
}
