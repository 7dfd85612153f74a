/*
 * Logs a flow failure and emits null in place of a result.
 */
package com.cs.cachito.viewmodels

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T?>.handleCartListError(cause: Throwable) {
    cause.printStackTrace()
    emit(null)
}
