/*
 * Builds a request body from the chat id, the user account and the title, posts it to
 * "/virtual/modifyChat", and takes the first parsed AiConversationList from that flow. It then
 * asks the activity to reload its list. Any exception in either step is printed and swallowed, so
 * the closing main-thread call always runs.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationList
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.ApiServiceShopStartPOSTInlinedShopPostDefaultClosure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

// Renames the chat on the server, reloads the conversation list, then finishes on the main thread
internal class AiAgentChatActivityUpdateConversationTitleClosure(
    private val chatId: Int,
    private val activity: AiAgentChatActivity,
    private val chatTitle: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null chatTitle is stored in the map unchanged.
            val jsonData = mutableMapOf(
                "chatId" to chatId,
                "account" to getUserAccount(),
                "chatTitle" to chatTitle
            )

            val type = AiAgentChatActivityUpdateConversationTitleInvokeSuspendInlinedShopStartPOSTClosure1x1().type
            // firstOrNull stops collecting after one value and yields null when the flow emits
            // none.
            val response: AiConversationList? = AiAgentChatActivityUpdateConversationTitleInvokeSuspendInlinedShopStartPOSTClosure1x2(
                flow(
                    ApiServiceShopStartPOSTInlinedShopPostDefaultClosure(
                        "/virtual/modifyChat",
                        getUserToken(),
                        getUserAccount(),
                        jsonData
                    )
                ),
                type
            )
                .catch(AiAgentChatActivityUpdateConversationTitleInvokeSuspendInlinedShopStartPOSTClosure1x3())
                .firstOrNull()

            // The nested try keeps a reload failure apart from a request failure; both are only
            // printed.
            try {
                activity.getConversationList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is reached after both catches, so it runs whether or not the rename succeeded.
        withContext(Dispatchers.Main, AiAgentChatActivityUpdateConversationTitleClosure1x1())
    }
}
