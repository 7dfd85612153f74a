/*
 * Catch handler for the Send flow: it logs the error and emits null, so the collector still
 * reports a failure.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneActivitySendInlinedShopStartPOSTClosure1x4 : suspend (FlowCollector<Result?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }
}
