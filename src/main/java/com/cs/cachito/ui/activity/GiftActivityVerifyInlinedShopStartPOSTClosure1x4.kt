package com.cs.cachito.ui.activity

import com.cs.cachito.data.GiftCode
import kotlinx.coroutines.flow.FlowCollector

// On failure the error is printed and a null result is emitted downstream.
class GiftActivityVerifyInlinedShopStartPOSTClosure1x4 : suspend (FlowCollector<GiftCode?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GiftCode?>, cause: Throwable) {
        cause.printStackTrace()
        // Emitting null rather than rethrowing lets collection finish normally, with null as the
        // last value.
        collector.emit(null)
    }
}
