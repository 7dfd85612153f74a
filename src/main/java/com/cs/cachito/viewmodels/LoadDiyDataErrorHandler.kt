/*
 * Logs the error, then emits null so the collector reports a failure.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 错误处理
 */
suspend fun FlowCollector<BaseResult?>.handleLoadDiyDataError(cause: Throwable) {
    cause.printStackTrace()
    emit(null)
}
