/*
 * Adapts a Flow of JSON strings into a Flow of AiConversationList. Each string goes through
 * ConversationListCollector with the given Type and yields one element, which is null when parsing
 * fails.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationList
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiAgentChatActivityGetConversationListInlinedShopStartPOSTClosure2(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<AiConversationList?> {

    override suspend fun collect(collector: FlowCollector<AiConversationList?>) {
        flow.collect(ConversationListCollector(collector, type))
    }
}
