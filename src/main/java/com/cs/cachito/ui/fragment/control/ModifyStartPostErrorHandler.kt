/*
 * Logs an upstream failure's stack trace and emits null, so the downstream collector reports it as
 * a failure with an empty message.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyStartPostErrorHandler {
    suspend fun run(collector: FlowCollector<BaseResult?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }
}
