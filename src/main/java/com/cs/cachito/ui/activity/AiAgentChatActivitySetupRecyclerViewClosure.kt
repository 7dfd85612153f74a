/*
 * Leading-load listener for the chat list: it always allows loading, and each time it is triggered
 * it calls activity.getChatData with both flags set to false.
 */
package com.cs.cachito.ui.activity

import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter

class AiAgentChatActivitySetupRecyclerViewClosure(
    private val activity: AiAgentChatActivity
) : LeadingLoadStateAdapter.OnLeadingListener {
    override fun isAllowLoading(): Boolean {
        return true
    }

    override fun onLoad() {
        activity.getChatData(false, false)
    }
}
