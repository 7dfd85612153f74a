package com.cs.cachito.ui.activity

import com.cs.cachito.ext.gone
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the empty placeholder and scrolls to the bottom when there is no draft text.
 */
internal class AiAgentChatActivityGetChatDataClosure1x5(
    private val activity: AiAgentChatActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.emptyPlace.gone()
        // With a non-empty draft the scroll position is left unchanged.
        if (activity.draftText.isEmpty()) activity.scrollToBottom()
    }
}
