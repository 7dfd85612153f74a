/*
 * Posts the chat id and account to the deleteChat endpoint, parses the first response into a
 * Result and continues only when its code is 0. It then clears the Coze conversation for the
 * session and refreshes either the drawer or the open chat. The loading dialog is closed on the
 * main thread on both the failure exit and the normal end.
 */
package com.cs.cachito.ui.activity

import com.coze.openapi.client.connversations.ClearConversationReq
import com.cs.cachito.data.Result
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.ApiServiceShopStartPOSTInlinedShopPostDefaultClosure
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Deletes a chat on the server, clears the matching Coze conversation and refreshes the screen.
 */
internal class AiAgentChatActivityDeleteConversationClosure(
    private val delChatId: Int,
    private val activity: AiAgentChatActivity,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val reqMap = mutableMapOf<String, Any>("chatId" to delChatId, "account" to userAccount)
            val resultType = object : TypeToken<Result>() {}.type
            val req = ApiServiceShopStartPOSTInlinedShopPostDefaultClosure("/virtual/deleteChat", userToken, userAccount, reqMap)
            // Dismisses the loading dialog and leaves when the server reports no success
            if (flow(req)
                    .map { s ->
                        try {
                            // A body that fails to parse becomes null, which the check below
                            // treats as failure.
                            GsonFactory.getSingletonGson().fromJson<Result>(s, resultType)
                        } catch (e: Exception) {
                            e.printStackTrace(); null
                        }
                    }.catch {
                        // Upstream errors become a null emission, so firstOrNull yields null
                        // instead of throwing; an empty flow also gives null.
                        it.printStackTrace(); emit(null)
                    }.firstOrNull()
                    ?.takeIf { it.code == 0 } == null
            ) {
                withContext(Dispatchers.Main) {
                    dismissLoading()
                }
                return
            }
            activity.cozeAPI.conversations().clear(ClearConversationReq.of(sessionId))
            // Deleting a session other than the open one only needs the drawer list refreshed.
            if (sessionId != activity.currentSessionId) {
                activity.reloadDrawerData()
            } else {
                withContext(Dispatchers.Main) {
                    // Draft and list are cleared before getChatData so no stale content of the
                    // deleted session remains.
                    activity.draftText = ""
                    activity.chatAdapter.submitList(emptyList())
                    activity.getChatData(true, false)
                }
            }
        } catch (e: Exception) {
            // Errors are only logged; execution falls through to dismiss the dialog.
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            dismissLoading()
        }
    }
}
