/*
 * Handles a flow error by printing its stack trace and emitting null to the collector in its
 * place.
 */
package com.cs.cachito.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class AiAgentChatActivityAddConversationInlinedShopStartPOSTClosure3 : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, it: Throwable) {
        it.printStackTrace()
        collector.emit(null)
    }
}
