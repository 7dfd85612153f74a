/*
 * Loads one page of a Coze conversation's messages for the chat activity and turns them into
 * ChatMessage items for the list. If asked, it first gets or creates the conversation id. It then
 * requests messages newest-first, continuing from the cursor in draftText when that is non-empty,
 * and drops empty entries. The result is reversed to oldest-first and handed to main-thread steps.
 * Finally it stores the response's lastID as the next cursor and sets the leading load state from
 * hasMore. Any exception is printed and skips the remaining steps.
 */
package com.cs.cachito.ui.activity

import com.chad.library.adapter4.loadState.LoadState
import com.coze.openapi.client.connversations.message.ListMessageReq
import com.coze.openapi.client.connversations.message.model.MessageRole
import com.cs.cachito.data.ChatContent
import com.cs.cachito.data.ChatMessage
import com.cs.cachito.data.ChatMessageType
import com.hjq.gson.factory.GsonFactory
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AiAgentChatActivityGetChatDataClosure(
    private val needConversation: Boolean,
    private val activity: AiAgentChatActivity,
    private val forceNewConversation: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // This must run before the request is built, because the request reads
            // currentSessionId.
            if (needConversation) {
                activity.getOrCreateConversationId(forceNewConversation)
                Logger.d("conversationID: ${activity.currentSessionId}")
            }
            withContext(Dispatchers.Main, AiAgentChatActivityGetChatDataClosure1x1(activity))
            val reqBuilder =
                if (activity.draftText.isEmpty()) {
                    ListMessageReq.builder()
                        .conversationID(activity.currentSessionId)
                        .order("desc")
                        .limit(activity.maxTitleLength)
                        .build()
                } else {
                    // Non-empty draftText holds the previous page's lastID, passed as afterID to
                    // continue paging.
                    ListMessageReq.builder()
                        .conversationID(activity.currentSessionId)
                        .order("desc")
                        .afterID(activity.draftText)
                        .limit(activity.maxTitleLength)
                        .build()
                }
            val respMsgList = activity.cozeAPI.conversations().messages().list(reqBuilder)
            Logger.d("respMsgList: ${GsonFactory.getSingletonGson().toJson(respMsgList)}")
            val dataList = mutableListOf<ChatMessage>()
            respMsgList.items.forEach { item ->
                val content = item?.content ?: ""
                if (content.isNotEmpty()) {
                    val temp =
                        if (item.role == MessageRole.ASSISTANT) {
                            val chatContent =
                                try {
                                    GsonFactory.getSingletonGson().fromJson(content, ChatContent::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ChatContent(message = content)
                                }
                            ChatMessage(
                                message = chatContent.message,
                                type = ChatMessageType.AI,
                                command = chatContent.command
                            )
                        } else {
                            ChatMessage(message = content, type = ChatMessageType.USER)
                        }
                    // A parsed reply whose message text is empty is not added.
                    if (temp.message.isNotEmpty()) {
                        dataList.add(temp)
                    }
                }
            }
            // The API returns newest first. For example, ids [c, b, a] become [a, b, c], so the
            // latest message ends up last in the list.
            dataList.reverse()
            withContext(Dispatchers.Main, AiAgentChatActivityGetChatDataClosure1x2(activity, dataList))
            // This runs only on the first page and when characterInfo.id is 0. After the reversal,
            // the last USER entry is the most recent thing the user sent.
            if (activity.characterInfo.id == 0 && dataList.isNotEmpty() && activity.draftText.isEmpty()) {
                val lastUserMessage = dataList.lastOrNull { it.type == ChatMessageType.USER }
                if (lastUserMessage != null) {
                    activity.updateEmptyTitle(lastUserMessage.message)
                }
            }
            withContext(Dispatchers.Main, AiAgentChatActivityGetChatDataClosure1x5(activity))
            // Cursor for loading the next page of older messages
            activity.draftText = respMsgList.lastID
            withContext(Dispatchers.Main) {
                // LoadState.NotLoading(true) marks the end of pagination, so no further leading
                // loads are requested.
                if (respMsgList.hasMore) {
                    activity.helper.leadingLoadState = LoadState.NotLoading(false)
                } else {
                    activity.helper.leadingLoadState = LoadState.NotLoading(true)
                }
            }
        } catch (e: Exception) {
            // If an exception is thrown before the cursor update, draftText and the load state
            // keep their previous values.
            e.printStackTrace()
        }
    }
}
