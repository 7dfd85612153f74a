/*
 * Adapts a flow of raw response strings into a flow of BaseResult values. Each string is decoded
 * by SaveAddressDecoder, and bad JSON becomes null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x3(
    val flow: Flow<String>,
    val type: Type,
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect(SaveAddressDecoder(collector, type))
    }
}
