/*
 * Shows AI chat history as one flat list that mixes group header rows with conversation rows,
 * choosing the view type from each item's id. Headers show only the group title. Conversation rows
 * show the chat title and are marked selected when their adapter position equals index. Both types
 * span the full width.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.cs.cachito.data.AiConversationInfo
import com.cs.cachito.databinding.ItemAiConversationListBinding
import com.cs.cachito.databinding.ItemAiConversationListHeaderBinding

class AiConversationListAdapter : BaseMultiItemAdapter<AiConversationInfo>() {

    /**
     * Holds the adapter position of the highlighted conversation, and -1 matches no position, so
     * nothing is selected. Assigning it does not rebind any rows, so visible rows keep their old
     * selected state until they are bound again.
     */
    var index = -1

    init {
        addItemType(0, object : OnMultiItemAdapterListener<AiConversationInfo, HeaderVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                return HeaderVH(parent)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(holder: HeaderVH, i: Int, item: AiConversationInfo?) {
                holder.binding.let {
                    it.tvTitle.text = item?.chatTitle ?: ""
                }
            }

        })

        addItemType(1, object : OnMultiItemAdapterListener<AiConversationInfo, ContentVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ContentVH {
                return ContentVH(parent)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(holder: ContentVH, i: Int, item: AiConversationInfo?) {
                holder.binding.let {
                    // A null or empty title falls back to a fixed placeholder title.
                    it.tvTitle.text = item?.chatTitle?.takeIf { s -> s.isNotEmpty() } ?: "聊聊新话题"
                    // The comparison uses the binding position i, so index counts header rows too.
                    // For example, in the list header, chat, chat, header, chat, the second chat
                    // is at position 2.
                    it.tvTitle.isSelected = i == index
                }
            }

        })

        onItemViewType { position, list ->
            // Group titles (本周/本月/更早) carry no chat id
            if (list[position].id == 0) headerType else 1
        }
    }

    class HeaderVH(parent: ViewGroup, val binding: ItemAiConversationListHeaderBinding = ItemAiConversationListHeaderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    class ContentVH(parent: ViewGroup, val binding: ItemAiConversationListBinding = ItemAiConversationListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val headerType = 0
    }
}
