/*
 * Acts as a flow catch handler: it logs the failure and emits null, so downstream code receives
 * the error as a null value.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.ShopInfo
import kotlinx.coroutines.flow.FlowCollector

class MallFragmentLoadDataInlinedShopStartGETClosure1x4 : suspend (FlowCollector<ShopInfo?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ShopInfo?>, cause: Throwable) {
        cause.printStackTrace()
        collector.emit(null)
    }
}
