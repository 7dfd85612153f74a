/*
 * Inserts the given messages at index 0 of the activity's chat adapter, so they sit above whatever
 * is already listed.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.ChatMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Prepends older history items to the chat list.
 */
internal class AiAgentChatActivityGetChatDataClosure1x2(
    private val activity: AiAgentChatActivity,
    private val items: List<ChatMessage>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatAdapter.addAll(0, items)
    }
}
