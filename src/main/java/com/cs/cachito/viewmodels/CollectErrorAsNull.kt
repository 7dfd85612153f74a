/*
 * Logs a flow error's stack trace and emits null instead.
 */
package com.cs.cachito.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.collectErrorAsNull(cause: Throwable) {
    cause.printStackTrace()
    @Suppress("UNCHECKED_CAST")
    emit(null as T)
}
