package com.cs.cachito.ui.activity

import com.cs.cachito.data.GiftData
import kotlinx.coroutines.flow.FlowCollector

// Logs a failed request and emits null instead of a result.
class GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x4 : suspend (FlowCollector<GiftData?>, Throwable) -> Unit {

    /**
     * Emitting null makes a failed request look the same as an unparsable body downstream.
     */
    override suspend fun invoke(collector: FlowCollector<GiftData?>, cause: Throwable) {
        cause.printStackTrace()
        collector.emit(null)
    }
}
