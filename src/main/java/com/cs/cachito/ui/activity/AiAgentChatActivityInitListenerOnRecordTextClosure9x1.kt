/*
 * Hides the loading indicator, then sends the given text as a chat message through the activity.
 * Empty text only shows a toast.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.ext.dismissLoading
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope

internal class AiAgentChatActivityInitListenerOnRecordTextClosure9x1(
    private val activity: AiAgentChatActivity,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Dismissing comes first so the indicator closes on both the empty path and the send path.
        dismissLoading()
        val finalText = text
        if (finalText.isEmpty()) {
            Toaster.show("未识别到文字")
            return
        }
        activity.sendMessage(finalText)
    }
}
