/*
 * Sends one user message to the chat bot and streams the reply into the activity's chat adapter.
 * The request carries the activity's bot, user, conversation and device state plus the lazily
 * built person details. Each streamed event is handed to the adapter on the main thread, and each
 * chat message the adapter reports back is passed to AiAgentChatActivityChatClosure1x1x1.
 */
package com.cs.cachito.ui.activity

import com.coze.openapi.client.chat.CreateChatReq
import com.coze.openapi.client.chat.model.ChatEvent
import com.coze.openapi.client.connversations.message.model.Message
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AiAgentChatActivityChatClosure(
    private val activity: AiAgentChatActivity,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.updateEmptyTitle(message)
            val chatGen = CreateChatReq.builder()
                .botID(activity.botId)
                .userID(activity.userAccount)
                .conversationID(activity.currentSessionId)
                .messages(
                    listOf(
                        Message.buildUserQuestionText(message)
                    )
                )
                .parameters(mapOf<String, Any>(
                    "DEVICE_ID" to activity.deviceId,
                    "PERSON_DETAILS" to activity.chatSupportLazy.value
                ))
                .build()

            // Streams the reply and handles each event as it arrives
            val resp: Flowable<ChatEvent> = activity.cozeAPI.chat().stream(chatGen)
            // blockingForEach holds the calling thread until the stream completes or fails, so the
            // lines below run only after the whole reply has arrived.
            resp.blockingForEach {
                scope.launch(Dispatchers.Main) {
                    activity.chatAdapter.doEvent(it) { chatMessage ->
                        launch(block = AiAgentChatActivityChatClosure1x1x1(activity, chatMessage))
                    }
                }
            }

            withContext(Dispatchers.Main) {
                activity.chatAdapter.markCompleted()
                activity.isSending = false
                activity.scrollToBottom()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including one during the stream, marks the reply failed and still
            // clears isSending on the main thread.
            withContext(Dispatchers.Main) {
                activity.chatAdapter.markFailed()
                activity.isSending = false
            }
        }
    }
}
