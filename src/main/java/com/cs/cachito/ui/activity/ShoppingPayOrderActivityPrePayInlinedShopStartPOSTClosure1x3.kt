package com.cs.cachito.ui.activity

import com.cs.cachito.data.WxPay
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * Wraps a raw string [Flow] and decodes each JSON string into [WxPay] using the provided [type] token.
 * A string that cannot be parsed is forwarded downstream as null.
 */
class ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure1x3(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<WxPay?> {
    override suspend fun collect(collector: FlowCollector<WxPay?>) {
        flow.collect { value ->
            var result: WxPay? = null
            try {
                // A malformed string becomes null instead of ending the flow.
                result = GsonFactory.getSingletonGson().fromJson(value, type)
            } catch (e: Exception) {
                // parse failure leaves the result null
            }
            // Emitting outside the try keeps downstream exceptions from being swallowed as parse
            // failures.
            collector.emit(result)
        }
    }
}
