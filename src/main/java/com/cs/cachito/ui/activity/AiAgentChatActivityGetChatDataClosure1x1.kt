package com.cs.cachito.ui.activity

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the chat view on the main thread.
 */
internal class AiAgentChatActivityGetChatDataClosure1x1(
    private val activity: AiAgentChatActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; only the activity is refreshed.
        activity.refreshChatView()
    }
}
