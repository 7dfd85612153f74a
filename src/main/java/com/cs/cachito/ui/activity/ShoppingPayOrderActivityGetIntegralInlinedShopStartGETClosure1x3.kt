/*
 * A flow that turns each upstream JSON string into an Integral, using the shared Gson instance and
 * the supplied Type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x3(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<Integral?> {
    override suspend fun collect(collector: FlowCollector<Integral?>) {
        // Nothing is parsed until a collector subscribes, and then each string yields exactly one
        // emission, either parsed or null.
        upstream.collect { s ->
            var result: Integral? = null
            try {
                result = GsonFactory.getSingletonGson().fromJson(s, type)
            } catch (e: Exception) {
                // unparsable body is passed on as null
            }
            collector.emit(result)
        }
    }
}
