/*
 * Flow error handler: prints the throwable's stack trace, then emits null so downstream still
 * receives one value.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * 出错时打印异常并向下游发出 null
 */
class ApiServiceTestGETClosure1x2 : suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult?>, e: Throwable) {
        e.printStackTrace()
        collector.emit(null)
    }
}
