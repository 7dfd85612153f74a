package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each raw JSON body into a result of the given type; a body that
 * fails to parse is passed on as null.
 */
class EditCartGoodsParseCollector<T : BaseResult>(
    private val collector: FlowCollector<T?>,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val result = try {
            GsonFactory.getSingletonGson().fromJson<T>(value, type)
        } catch (e: Exception) {
            // Any parse exception becomes null, so a malformed body reports a failure instead of
            // ending the flow.
            null
        }
        collector.emit(result)
    }
}
