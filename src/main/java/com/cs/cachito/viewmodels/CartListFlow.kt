/*
 * Adapts a flow of JSON strings into a flow of parsed cart-list results by collecting it through
 * CartListCollector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.CartListResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartListFlow(private val flow: Flow<String?>, private val type: Type) : Flow<CartListResult?> {
    override suspend fun collect(collector: FlowCollector<CartListResult?>) {
        // The cast is unchecked, so type must describe CartListResult or downstream casts fail.
        @Suppress("UNCHECKED_CAST")
        flow.collect(CartListCollector(collector as FlowCollector<BaseResult?>, type))
    }
}
