/*
 * Turns a flow error into a printed stack trace and a single null emission.
 */
package com.cs.cachito.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class DiyModesErrorHandler {

    suspend fun handle(collector: FlowCollector<Any?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }
}
