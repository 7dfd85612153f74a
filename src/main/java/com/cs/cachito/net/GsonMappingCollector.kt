/*
 * Collector that parses each incoming JSON string with the singleton Gson into the given type and
 * forwards the result downstream.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory

import java.lang.reflect.Type

import kotlinx.coroutines.flow.FlowCollector

/**
 * 解析失败时向下游发出 null
 */
class GsonMappingCollector(
        private val downstream: FlowCollector<BaseResult?>,
        private val type: Type
) : FlowCollector<String?>{
    override suspend fun emit(value: String?) {
        val result =
                try {
                    val bean = GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
                    bean
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
        downstream.emit(result)
    }

}
