/*
 * Turns each response string from the upstream flow into a BaseResult of the given type. It emits
 * null when parsing throws, so the flow keeps going.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * 将响应文本解析为 BaseResult，解析失败时发出 null
 */
class ControlManbuFragmentLoveMeiyisInlinedStartPostClosure1x3(val flow: Flow<String>, val type: Type) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                val result = try {
                    GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
                } catch (e: Exception) {
                    null
                }
                // The emit sits outside the try, so a downstream failure is not turned into a null
                // result.
                collector.emit(result)
            }
        })
    }

}
