package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationList
import kotlinx.coroutines.flow.FlowCollector

// Error handler for the request flow: logs the failure and emits null instead
class AiAgentChatActivityUpdateEmptyTitleInlinedShopStartPOSTClosure3 :
    suspend (FlowCollector<AiConversationList?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AiConversationList?>, error: Throwable) {
        error.printStackTrace()
        // Emitting null turns a failed request into a null result for collectors instead of an
        // exception.
        collector.emit(null)
    }
}
