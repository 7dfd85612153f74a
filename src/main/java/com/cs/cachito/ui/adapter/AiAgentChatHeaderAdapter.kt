/*
 * Single-item header for the chat list that shows a prologue string, with null shown as empty.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.cs.cachito.databinding.HeadChatViewBinding

class AiAgentChatHeaderAdapter : BaseSingleItemAdapter<String, AiAgentChatHeaderAdapter.VH>() {
    /**
     * Holds the viewEmpty of the last bound holder. It is null until the header has been bound at
     * least once.
     */
    var viewEmpty: View? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, item: String?) {
        holder.binding.tvPrologue.text = item ?: ""
        // Reassigned on every bind, so it follows the most recently bound holder.
        viewEmpty = holder.binding.viewEmpty
    }

    class VH(parent: ViewGroup, val binding: HeadChatViewBinding = HeadChatViewBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

}
