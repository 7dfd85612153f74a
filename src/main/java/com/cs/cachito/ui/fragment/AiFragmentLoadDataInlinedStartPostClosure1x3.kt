/*
 * Wraps the string flow and turns each response text into an AIMode using the supplied Type, one
 * output per input.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.AIMode
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 解析返回数据 */
class AiFragmentLoadDataInlinedStartPostClosure1x3(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<AIMode?> {
    override suspend fun collect(collector: FlowCollector<AIMode?>) {
        flow.collect { s ->
            val result = try {
                GsonFactory.getSingletonGson().fromJson<AIMode>(s, type)
            } catch (e: Exception) {
                // Malformed JSON yields null rather than an exception; errors thrown by the
                // upstream flow are not caught here.
                null
            }
            collector.emit(result)
        }
    }
}
