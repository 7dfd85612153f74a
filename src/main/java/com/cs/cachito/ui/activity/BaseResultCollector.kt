/*
 * Turns each raw JSON string from an upstream flow into a BaseResult parsed against the supplied
 * type, and passes the result on to the wrapped collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory

import java.lang.reflect.Type

import kotlinx.coroutines.flow.FlowCollector

internal class BaseResultCollector constructor(
    private val collector: FlowCollector<BaseResult?>,
    private val type: Type,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        var data: BaseResult? = null
        try {
            data = GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (e: Exception) {
        }
        // Parse errors are swallowed, so bad JSON arrives downstream as null rather than ending
        // the flow.
        collector.emit(data)
    }
}
