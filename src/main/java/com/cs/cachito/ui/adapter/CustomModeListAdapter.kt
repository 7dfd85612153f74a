/*
 * Lists user-made DiyItem modes, showing each item's name, a type label chosen from its command
 * lists and device_id, a share marker, and a play toggle. Play state lives in two places. The
 * per-item isClick flag is rewritten by setIndex, setPjIndex and setSxIndex, each followed by a
 * full refresh. currentIndex is consulted only by rows whose mode_id is 0. isPlaying reports
 * whether any item currently has isClick set, so it reflects whichever setter ran last.
 */
package com.cs.cachito.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.ItemCustomModeListBinding
import dev.utils.app.SizeUtils

class CustomModeListAdapter :
    BaseQuickAdapter<DiyItem, RecyclerView.ViewHolder>() {

    /**
     * Position of the playing row among mode_id 0 items, or -1 for none. It is only read while
     * binding, so whoever changes it must refresh the affected rows.
     */
    var currentIndex = -1

    /**
     * The holder inflates its own binding from the parent's context when none is passed, without
     * attaching it to the parent.
     */
    class VH(parent: ViewGroup, val binding: ItemCustomModeListBinding = ItemCustomModeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns true as soon as one item has isClick set. An empty list returns false without
     * looping.
     */
    fun isPlaying():Boolean{
        val items = items
        if(items.isEmpty()){
            return false
        }
        for (item in items){
            if(item.isClick){
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return VH(parent)
    }

    /**
     * A null item gets the fixed placeholder name, an empty type label, a hidden share view, the
     * 180dp name width and an unselected play button.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: DiyItem?) {
        val vh = holder as VH
        val loveName = item?.love_name ?: ""
        vh.binding.tvName.text = loveName.ifEmpty { "未命名" }
        var type = ""
        if (item != null) {
            // The label depends first on which command lists are non-empty and then on device_id.
            // With both lists empty the label stays empty. Example: device_id 38 with only
            // excutePjCommands gets the same label as device_id 14.
            if (item.excuteSxCommands.isNotEmpty() && item.excutePjCommands.isNotEmpty()) {
                type = when (item.device_id) {
                    14 -> {
                        "(伸缩&入体端)"
                    }

                    24 -> {
                        "(震动&炮机)"
                    }

                    38 -> {
                        "(吮吸&入体端)"
                    }

                    else -> {
                        "(吮吸&炮机)"
                    }
                }
            } else if (item.excuteSxCommands.isNotEmpty()) {
                // Ids 13, 24, 25 and 32 share one label here. Any other id, including 38, falls
                // through to the else label.
                type = when (item.device_id) {
                    14 -> {
                        "(伸缩)"
                    }

                    13 -> {
                        "(震动)"
                    }

                    24, 25, 32 -> {
                        "(震动)"
                    }

                    else -> {
                        "(吮吸)"
                    }
                }
            } else if (item.excutePjCommands.isNotEmpty()) {
                type = when (item.device_id) {
                    14, 38 -> {
                        "(入体端)"
                    }

                    else -> {
                        "(炮机)"
                    }
                }
            }
        }
        vh.binding.tvType.text = type
        // Rows with mode_id 0 show the share view and narrow the name to 100dp instead of 180dp,
        // leaving room for that view.
        vh.binding.tvShare.isVisible = item?.mode_id == 0
        vh.binding.tvName.maxWidth =
            if (item?.mode_id == 0) SizeUtils.dp2px(100f) else SizeUtils.dp2px(180f)
        // For mode_id 0 rows, the play state comes from currentIndex matched by position. Every
        // other row uses its own isClick flag.
        vh.binding.ivPlay.isSelected = if (item?.mode_id == 0) position == currentIndex else item?.isClick == true
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setIndex(index: Int) {
        if (index < 0 || index >= items.size) {
            return
        }
        items.forEach {
            it.isClick = false
        }
        getItem(index)?.isClick = true
        notifyDataSetChanged()

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPjIndex(index: Int) {
        if (index < 0 || index >= items.size) {
            return
        }
        items.forEach {
            if (it.excuteSxCommands.isNullOrEmpty() && !it.excutePjCommands.isNullOrEmpty()) {
                it.isClick = false
            }
        }
        getItem(index)?.isClick = true
        notifyDataSetChanged()

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSxIndex(index: Int) {
        if (index < 0 || index >= items.size) {
            return
        }
        items.forEach {
            if (!it.excuteSxCommands.isNullOrEmpty() && it.excutePjCommands.isNullOrEmpty()) {
                it.isClick = false
            }
        }
        getItem(index)?.isClick = true
        notifyDataSetChanged()
    }
}
