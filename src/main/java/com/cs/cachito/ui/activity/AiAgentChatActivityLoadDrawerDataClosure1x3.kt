/*
 * Runs as a suspend block that ignores its CoroutineScope and passes the conversation list it was
 * built with to the activity's drawerAdapter.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationInfo
import kotlinx.coroutines.CoroutineScope

class AiAgentChatActivityLoadDrawerDataClosure1x3(
    private val activity: AiAgentChatActivity,
    private val list: ArrayList<AiConversationInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hand the loaded conversations to the drawer list
        activity.drawerAdapter.submitList(list)
    }
}
