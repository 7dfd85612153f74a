package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.a_2
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.data.ChatMessage
import com.cs.cachito.data.ChatMessageType
import com.cs.cachito.databinding.ItemChatAiMessageBinding
import com.cs.cachito.databinding.ItemChatUserMessageBinding
import com.cs.cachito.ext.loadImage

class AiAgentChatAdapter(
    val aiCharacterInfo: AiCharacterInfo
) : BaseMultiItemAdapter<ChatMessage>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {

        // 用户消息布局
        s(1, object : OnMultiItemAdapterListener<ChatMessage, UserMessageVH> {
            override fun b(context: Context, parent: ViewGroup): UserMessageVH {
                val binding = ItemChatUserMessageBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return UserMessageVH(binding)
            }

            override fun d(holder: UserMessageVH, position: Int, item: ChatMessage?) {
                with(holder) {
                    viewBinding.tvMessage.text = item?.message ?: ""
                }
            }
        })

        // 角色消息布局
        s(2, object : OnMultiItemAdapterListener<ChatMessage, AIMessageVH> {
            override fun b(context: Context, parent: ViewGroup): AIMessageVH {
                val binding = ItemChatAiMessageBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return AIMessageVH(binding)
            }

            override fun d(holder: AIMessageVH, position: Int, item: ChatMessage?) {
                with(holder) {
                    viewBinding.tvMessage.text = item?.message ?: ""
                    loadImage(context, aiCharacterInfo.characterAvatar, viewBinding.ivAvatar)
                    if (item?.message.isNullOrEmpty()) {
                        viewBinding.progressBar.visibility = View.VISIBLE
                    } else {
                        viewBinding.progressBar.visibility = View.GONE
                    }
                }
            }
        })

        q = a_2(26)
    }

    fun addFailureMessage() {
        removeEmptyAiMessage()
        a(
            ChatMessage(
                type = ChatMessageType.AI,
                message = "操作失败！"
            )
        )
    }

    fun removeEmptyAiMessage() {
        val index = items.indexOfLast { it.message.isEmpty() && it.type == ChatMessageType.AI }
        if (index != -1) {
            p(index)
        }
    }

    class UserMessageVH(val viewBinding: ItemChatUserMessageBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class AIMessageVH(val viewBinding: ItemChatAiMessageBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
