/*
 * Prints the error and emits null, so downstream sees a failure as a null value.
 */
package com.cs.cachito.net

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String?>.onUploadError(e: Throwable) {
    e.printStackTrace()
    emit(null)
}
