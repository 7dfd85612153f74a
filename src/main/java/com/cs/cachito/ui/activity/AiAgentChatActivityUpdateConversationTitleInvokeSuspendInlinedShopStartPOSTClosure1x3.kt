package com.cs.cachito.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class AiAgentChatActivityUpdateConversationTitleInvokeSuspendInlinedShopStartPOSTClosure1x3 :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        error: Throwable
    ) {
        error.printStackTrace()
        collector.emit(null)
    }
}
