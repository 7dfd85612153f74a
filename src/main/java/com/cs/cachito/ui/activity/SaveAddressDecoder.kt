/*
 * Decodes each JSON string from upstream into a BaseResult, using the shared Gson singleton and
 * the given Type, and passes it on to the wrapped collector; if parsing throws, it passes on null
 * instead.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class SaveAddressDecoder(
    val collector: FlowCollector<BaseResult?>,
    val type: Type,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        collector.emit(
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
            } catch (e: Exception) {
                null
            }
        )
    }
}
