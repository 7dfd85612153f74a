/*
 * Replaces any flow error with one Mode(null) emission and ignores the error itself.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Mode

import kotlinx.coroutines.flow.FlowCollector

internal class ModesByNetFallback {

    suspend fun handle(collector: FlowCollector<Mode>, error: Throwable) {
        collector.emit(Mode(null))
    }
}
