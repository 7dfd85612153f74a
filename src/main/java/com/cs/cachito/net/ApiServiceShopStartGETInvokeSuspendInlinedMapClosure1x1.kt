/*
 * Turns a flow of JSON strings into a flow of BaseResult values, using the shared Gson instance
 * and the given target type, with one emission per upstream string.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApiServiceShopStartGETInvokeSuspendInlinedMapClosure1x1(
    private val upstream: Flow<String?>,
    private val type: Type,
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        upstream.collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                var result: BaseResult? = null
                try {
                    // Gson returns null for a null string. Any parse exception is swallowed, so
                    // bad JSON emits null rather than ending the flow.
                    result = GsonFactory.getSingletonGson().fromJson(value, type)
                } catch (e: Exception) {
                    // 解析失败，返回 null
                }
                collector.emit(result)
            }
        })
    }
}
