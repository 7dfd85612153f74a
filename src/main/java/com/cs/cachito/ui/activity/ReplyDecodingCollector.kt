/*
 * Decodes each incoming string into T with the singleton Gson. Any exception during parsing
 * becomes null, and exactly one value is forwarded per string received.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory

import java.lang.reflect.Type

import kotlinx.coroutines.flow.FlowCollector

class ReplyDecodingCollector<T : BaseResult>(
    private val collector: FlowCollector<T?>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val model: T? = try {
            GsonFactory.getSingletonGson().fromJson<T>(value, type)
        } catch (e: Exception) {
            null
        }
        collector.emit(model)
    }
}
