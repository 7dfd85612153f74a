/*
 * Shows DIY modes with the same name, command label and share code as the collect list, but tracks
 * selection by position. currentIndex holds the selected row, and -1 means no row is selected.
 * Nothing in this adapter notifies the view when currentIndex changes, so the caller must trigger
 * a rebind after setting it.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DiyListItemBinding

import dev.utils.app.SizeUtils

class DiyListAdapter : BaseQuickAdapter<DiyItem, DiyListAdapter.VH>() {
    /**
     * Compared against each bound position, so any value outside 0 until itemCount leaves every
     * row unselected.
     */
    var currentIndex = -1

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
            // A null item, or a love_name that is null or empty, shows the fallback text instead
            // of an empty name.
            sCmodeNameTv.text = item?.love_name.orEmpty().ifEmpty { "未命名" }
            // The label depends on which command sets the mode has and on the device model
            sCmodeTypeTv.text = item?.let { diyItem ->
                if (diyItem.excuteSxCommands.isNotEmpty() && diyItem.excutePjCommands.isNotEmpty()) {
                    // Both sets are present: ids 14, 24 and 38 get their own combined labels, and
                    // every other id gets the else text.
                    when(diyItem.device_id) {
                        14 -> "(伸缩&入体端)"
                        24 -> "(震动&炮机)"
                        38 -> "(吮吸&入体端)"
                        else -> "(吮吸&炮机)"
                    }
                } else if (diyItem.excuteSxCommands.isNotEmpty()) {
                    when(diyItem.device_id) {
                        13 -> "(震动)"
                        14 -> "(伸缩)"
                        32 -> "(震动)"
                        38 -> "(吮吸)"
                        24, 25, 26 -> "(震动)"
                        else -> "(吮吸)"
                    }
                } else if (diyItem.excutePjCommands.isNotEmpty()) {
                    when(diyItem.device_id) {
                        14 -> "(入体端)"
                        38 -> "(入体端)"
                        else -> "(炮机)"
                    }
                } else {
                    ""
                }
            }.orEmpty()
            shareDiyCode.text = item?.diy_code.orEmpty()
            // Because selection is tied to position, inserting or removing rows without adjusting
            // currentIndex moves the highlight to a different item.
            diyModeStartIv.isSelected = position == currentIndex
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent).also {
        // Converts 100dp to pixels for the screen density and caps the name width there, which
        // limits how much of the row a long name takes.
        it.binding.sCmodeNameTv.maxWidth = SizeUtils.dp2px(100F)
    }
}
