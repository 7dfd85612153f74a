/*
 * Parses each upstream JSON string with the shared Gson instance into the given Type and forwards
 * the result downstream, turning any parse exception into a null emission rather than a flow
 * failure.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class GetOrderDataDecoder<T>(private val collector: FlowCollector<T>, private val type: Type) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Decode JSON; a parse failure is passed on as null
        val result: BaseResult? = try {
            GsonFactory.getSingletonGson().fromJson(value, type)
        } catch (ignored: Exception) {
            null
        }
        collector.emit(result as T)
    }

}
