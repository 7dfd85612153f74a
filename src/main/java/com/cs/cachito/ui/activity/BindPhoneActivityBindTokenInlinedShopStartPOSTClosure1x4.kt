/*
 * Catch handler that logs the error and emits null, so upstream failures reach the collector the
 * same way as an unparsable reply.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BindToken
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x4 :
    suspend (FlowCollector<BindToken?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BindToken?>, e: Throwable) {
        e.printStackTrace()
        collector.emit(null)
    }
}
