/*
 * Catch handler for the address flow: it prints the upstream error and emits a single null in its
 * place.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Address
import kotlinx.coroutines.flow.FlowCollector

class ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure1x4 :
    suspend (FlowCollector<Address?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Address?>, e: Throwable) {
        e.printStackTrace()
        collector.emit(null)
    }
}
