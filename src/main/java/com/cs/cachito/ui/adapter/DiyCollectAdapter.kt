/*
 * Shows collected DIY modes as rows with a name, a label for the kinds of commands the mode holds,
 * a share code, and a start icon. The icon's selected state comes from each item's own isClick
 * flag, not from a position kept in the adapter. setIndex, setPjIndex and setSxIndex change those
 * flags and then redraw every row. isPlaying reads the same flags back. setIndex clears every flag
 * first, but setPjIndex and setSxIndex clear only items that hold just one kind of command, so
 * several items can stay marked at once.
 */
package com.cs.cachito.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DiyListItemBinding

class DiyCollectAdapter : BaseQuickAdapter<DiyItem, DiyCollectAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: DiyListItemBinding = DiyListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DiyItem?
    ) {
        holder.binding.apply {
            // A null item, or a love_name that is null or empty, shows the fallback text, so the
            // name view is never left empty.
            sCmodeNameTv.text = item?.love_name.orEmpty().ifEmpty { "未命名" }
            // The label depends on which command sets the mode has and on the device model
            sCmodeTypeTv.text = item?.let { itDiyModeItem->
                if (itDiyModeItem.excuteSxCommands.isNotEmpty() && itDiyModeItem.excutePjCommands.isNotEmpty()) {
                    // Both command sets are non-empty here: ids 14, 24 and 38 each get their own
                    // combined label, and any other id gets the else label.
                    when(itDiyModeItem.device_id) {
                        14 -> "(伸缩&入体端)"
                        24 -> "(震动&炮机)"
                        38 -> "(吮吸&入体端)"
                        else -> "(吮吸&炮机)"
                    }
                } else if (itDiyModeItem.excuteSxCommands.isNotEmpty()) {
                    // Only the Sx set is non-empty: ids 13, 32, 24, 25 and 26 share one label, 14
                    // and 38 each have their own, and every other id gets the else label. For
                    // example, id 25 shows the same text as id 13.
                    when(itDiyModeItem.device_id) {
                        13 -> "(震动)"
                        14 -> "(伸缩)"
                        32 -> "(震动)"
                        38 -> "(吮吸)"
                        24, 25, 26 -> "(震动)"
                        else -> "(吮吸)"
                    }
                } else if (itDiyModeItem.excutePjCommands.isNotEmpty()) {
                    // Only the Pj set is non-empty: ids 14 and 38 share one label, and every other
                    // id gets the else label.
                    when(itDiyModeItem.device_id) {
                        14 -> "(入体端)"
                        38 -> "(入体端)"
                        else -> "(炮机)"
                    }
                } else {
                    ""
                }
            }.orEmpty()
            shareDiyCode.text = item?.diy_code.orEmpty()
            // Selection follows the item's flag rather than its position, so it is changed only by
            // changing isClick.
            diyModeStartIv.isSelected = item?.isClick == true
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

    /**
     * An empty list gives false. Otherwise the first item with isClick set ends the scan with
     * true, and if none is set the result is false.
     */
    fun isPlaying(): Boolean {
        items.takeIf { it.isNullOrEmpty() }?.let {
            return false
        }
        items.let {
            it.forEach{
                if (it.isClick) {
                    return true
                }
            }
            return false
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setIndex(index: Int) {
        // An index out of range, including -1 or any index on an empty list, leaves every flag and
        // the view unchanged.
        if (index !in 0 until items.size) return
        // Clearing every flag first makes this a single selection: afterwards only the item at
        // index is marked.
        items.forEachIndexed { index, item ->
            item.isClick = false
        }
        getItem(index)?.let{
            it.isClick = true
        }
        // The flags live on the items, so rows must be rebound to show them; a full refresh
        // redraws all rows, not just the ones that changed.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPjIndex(index: Int) {
        if (index !in 0 until items.size) return
        // Clears only items whose Sx set is null or empty and whose Pj set is non-empty; items
        // holding Sx commands keep their flag. Example: with a Pj-only item at 0 and a mixed item
        // at 1 both marked, setPjIndex(2) clears 0, keeps 1 and marks 2.
        items.forEachIndexed { itemIndex, item ->
            if (item.excuteSxCommands == null || item.excuteSxCommands.isNullOrEmpty()) {
                if (item.excutePjCommands != null && item.excutePjCommands.isNotEmpty()) {
                    item.isClick = false
                }
            }
        }
        getItem(index)?.let {
            it.isClick = true
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSxIndex(index: Int) {
        if (index !in 0 until items.size) return
        // Mirror of setPjIndex: only Sx-only items are cleared, so Pj-only and mixed items keep
        // isClick and the chosen index is marked alongside them.
        items.forEachIndexed { itemIndex, item ->
            if (item.excuteSxCommands != null && item.excuteSxCommands.isNotEmpty()) {
                if (item.excutePjCommands == null || item.excutePjCommands.isNullOrEmpty()) {
                    item.isClick = false
                }
            }
        }

        getItem(index)?.let {
            it.isClick = true
        }
        notifyDataSetChanged()
    }
}
