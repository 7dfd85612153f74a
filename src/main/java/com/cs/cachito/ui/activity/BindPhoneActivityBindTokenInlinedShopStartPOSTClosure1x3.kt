/*
 * Maps each response string to a BindToken using the supplied Type. Text that fails to parse is
 * emitted as null, so downstream gets a failure value instead of an exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BindToken
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x3(
    private val source: Flow<String>,
    private val type: Type,
) : Flow<BindToken?> {

    override suspend fun collect(collector: FlowCollector<BindToken?>) {
        source.collect { value ->
            val result = try {
                GsonFactory.getSingletonGson().fromJson<BindToken?>(value, type)
            } catch (_: Exception) {
                null
            }
            collector.emit(result)
        }
    }
}
