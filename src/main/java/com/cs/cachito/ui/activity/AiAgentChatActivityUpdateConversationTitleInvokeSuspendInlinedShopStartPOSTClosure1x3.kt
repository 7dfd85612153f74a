/*
 * Catch-style handler that prints the throwable and then emits null, so a failure reaches the
 * downstream collector as a null AiConversationList instead of an exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationList
import kotlinx.coroutines.flow.FlowCollector

class AiAgentChatActivityUpdateConversationTitleInvokeSuspendInlinedShopStartPOSTClosure1x3 :
    suspend (FlowCollector<AiConversationList?>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<AiConversationList?>,
        error: Throwable
    ) {
        error.printStackTrace()
        collector.emit(null)
    }
}
