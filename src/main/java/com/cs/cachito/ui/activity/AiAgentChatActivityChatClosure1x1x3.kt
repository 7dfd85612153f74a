/*
 * Coroutine body that marks the current chat reply as failed in the activity's chat adapter.
 */
package com.cs.cachito.ui.activity

import kotlinx.coroutines.CoroutineScope

internal class AiAgentChatActivityChatClosure1x1x3(
    private val activity: AiAgentChatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatAdapter.markFailed()
    }
}
