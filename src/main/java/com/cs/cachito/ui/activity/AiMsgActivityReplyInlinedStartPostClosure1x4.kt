package com.cs.cachito.ui.activity

import com.cs.cachito.data.Reply

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a flow error by printing its stack trace and emitting null. Downstream then gets a null
 * value instead of the exception.
 */
class AiMsgActivityReplyInlinedStartPostClosure1x4 : suspend (FlowCollector<Reply?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Reply?>, exception: Throwable) {
        exception.printStackTrace()
        collector.emit(null)
    }
}
