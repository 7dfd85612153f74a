/*
 * Adapts a Flow of JSON strings into a Flow of AiConversationList? by wrapping the downstream
 * collector in an UpdateConversationTitleCollector, which parses each string with the given Type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationList
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiAgentChatActivityUpdateConversationTitleInvokeSuspendInlinedShopStartPOSTClosure1x2(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<AiConversationList?> {
    /**
     * Each collect starts a fresh upstream.collect. The unchecked cast lets the parser's output
     * pass to this AiConversationList? collector.
     */
    override suspend fun collect(collector: FlowCollector<AiConversationList?>) {
        upstream.collect(
            UpdateConversationTitleCollector(
                collector as FlowCollector<Any?>,
                type
            )
        )
    }
}
