/*
 * Flow that parses each string from source into BaseResult by delegating to GsonMappingCollector;
 * nothing runs until collect is called.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 使用 Gson 解析上游 Flow 的字符串
 */
class ApiServiceTestGETInlinedMapClosure(
        private val source: Flow<String?>,
        private val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        source.collect(GsonMappingCollector(collector, type))
    }

}
