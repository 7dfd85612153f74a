/*
 * Backs a chat list with two row layouts, user messages and AI replies, chosen for each item by
 * ChatMessageType. Streaming reply events arrive through doEvent: answer deltas build up in
 * replyContent. On completion the text is parsed as ChatContent and written into the last empty AI
 * message, a placeholder whose spinner shows until it is filled. markCompleted and markFailed end
 * a stream by clearing the buffer and then either dropping the placeholder or replacing it with a
 * failure line.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.coze.openapi.client.chat.model.ChatEvent
import com.coze.openapi.client.chat.model.ChatEventType
import com.coze.openapi.client.connversations.message.model.MessageType
import com.cs.cachito.data.ChatContent
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.data.ChatMessage
import com.cs.cachito.data.ChatMessageType
import com.cs.cachito.databinding.ItemChatAiMessageBinding
import com.cs.cachito.databinding.ItemChatUserMessageBinding
import com.cs.cachito.ext.loadImage
import com.hjq.gson.factory.GsonFactory

class AiAgentChatAdapter(
    val aiCharacterInfo: AiCharacterInfo
) : BaseMultiItemAdapter<ChatMessage>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {

        // 用户消息布局
        addItemType(1, object : OnMultiItemAdapterListener<ChatMessage, UserMessageVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): UserMessageVH {
                val binding = ItemChatUserMessageBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return UserMessageVH(binding)
            }

            override fun onBind(holder: UserMessageVH, position: Int, item: ChatMessage?) {
                with(holder) {
                    viewBinding.tvMessage.text = item?.message ?: ""
                }
            }
        })

        // 角色消息布局
        addItemType(2, object : OnMultiItemAdapterListener<ChatMessage, AIMessageVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AIMessageVH {
                val binding = ItemChatAiMessageBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return AIMessageVH(binding)
            }

            override fun onBind(holder: AIMessageVH, position: Int, item: ChatMessage?) {
                with(holder) {
                    viewBinding.tvMessage.text = item?.message ?: ""
                    // The avatar is reloaded on every bind from the single aiCharacterInfo passed
                    // to the adapter.
                    context.loadImage(aiCharacterInfo.characterAvatar, viewBinding.ivAvatar)
                    // An empty message marks a reply that is still streaming, so the progress bar
                    // stays visible until doEvent fills the text.
                    if (item?.message.isNullOrEmpty()) {
                        viewBinding.progressBar.visibility = View.VISIBLE
                    } else {
                        viewBinding.progressBar.visibility = View.GONE
                    }
                }
            }
        })

        // USER maps to type 1 and every other type maps to 2, matching the two addItemType
        // registrations above.
        onItemViewType { position, list ->
            if (list[position].type == ChatMessageType.USER) 1 else 2
        }
    }

    /**
     * Any pending placeholder is removed first, so the failure line is appended at the end rather
     * than left below an empty spinner row.
     */
    fun addFailureMessage() {
        removeEmptyAiMessage()
        add(
            ChatMessage(
                type = ChatMessageType.AI,
                message = "操作失败！"
            )
        )
    }

    fun removeEmptyAiMessage() {
        // The search runs from the end, so at most the latest empty AI message is removed; -1
        // means there is none.
        val index = items.indexOfLast { it.message.isEmpty() && it.type == ChatMessageType.AI }
        if (index != -1) {
            removeAt(index)
        }
    }

    // 流式回复：增量内容累积，回复完成时解析为 ChatContent 填入最后一条 AI 消息
    private val replyContent = StringBuilder()

    fun doEvent(event: ChatEvent, onCompleted: (ChatMessage) -> Unit) {
        val message = event.message
        // Events with no message, and messages that are not answers, are ignored entirely.
        if (message == null || message.type != MessageType.ANSWER) return
        when (event.event) {
            ChatEventType.CONVERSATION_MESSAGE_DELTA -> replyContent.append(message.content ?: "")
            ChatEventType.CONVERSATION_MESSAGE_COMPLETED -> {
                // The completed event's own content wins. The accumulated deltas are used only
                // when that content is null or empty, and the buffer is then reset so the next
                // reply starts clean.
                val content = message.content?.takeIf { it.isNotEmpty() } ?: replyContent.toString()
                replyContent.setLength(0)
                // Text that is not valid ChatContent JSON, or that parses to null, is kept as the
                // plain message with no command.
                val chatContent = try {
                    GsonFactory.getSingletonGson().fromJson(content, ChatContent::class.java) ?: ChatContent(message = content)
                } catch (e: Exception) {
                    ChatContent(message = content)
                }
                val index = items.indexOfLast { it.message.isEmpty() && it.type == ChatMessageType.AI }
                val chatMessage = ChatMessage(type = ChatMessageType.AI, message = chatContent.message, command = chatContent.command)
                // The placeholder is replaced in place; if none exists, the reply is appended as a
                // new row.
                if (index != -1) set(index, chatMessage) else add(chatMessage)
                onCompleted(chatMessage)
            }
        }
    }

    /**
     * Clears the buffer without using it, so deltas received without a completed event are
     * discarded along with the placeholder.
     */
    fun markCompleted() {
        replyContent.setLength(0)
        removeEmptyAiMessage()
    }

    fun markFailed() {
        replyContent.setLength(0)
        addFailureMessage()
    }

    class UserMessageVH(val viewBinding: ItemChatUserMessageBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class AIMessageVH(val viewBinding: ItemChatAiMessageBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
