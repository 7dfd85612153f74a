/*
 * Wraps a flow of JSON strings so that collecting it turns each string into a ShopInfo through
 * ShopResultParser and the given type.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.ShopInfo
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MallFragmentLoadDataInlinedShopStartGETClosure1x3(
    private val flow: Flow<String?>,
    private val type: Type,
) : Flow<ShopInfo?> {
    override suspend fun collect(collector: FlowCollector<ShopInfo?>) {
        flow.collect(ShopResultParser(collector, type))
    }
}
