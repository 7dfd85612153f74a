/*
 * Lists CachitoMode entries with two independent play selections. The sx side uses the adapter's
 * own items, and the pj side uses the parallel cachitoModes list matched by position. Each side
 * stores its choice both in the entries' click flags and in a remembered position (sxPosition or
 * pjPosition). Each select call toggles the tapped entry, clears the rest of its side and
 * refreshes only the old and new rows. Binding reads both sides at a position to set two play
 * buttons and one shared highlight.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.databinding.ListModeItemNewBinding

class DeviceModeListAdapter : BaseQuickAdapter<CachitoMode, RecyclerView.ViewHolder>() {
    class VH(parent: ViewGroup, val binding:ListModeItemNewBinding=ListModeItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return VH(parent)
    }
    /**
     * Second list, indexed by the same positions as items. When it is empty, the second play
     * button is removed from every row.
     */
    var cachitoModes: List<CachitoMode> = ArrayList()
    /**
     * Selected position on the sx side, or -1. pjPosition plays the same role for cachitoModes.
     * Each is used to find which old row needs redrawing.
     */
    var sxPosition = -1
    var pjPosition = -1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: CachitoMode?,
    ) {
        holder as VH
        holder.binding.modeNameTv.text = item?.name ?: ""
        holder.binding.shuxiBofangIv.isSelected = item?.click == true
        Glide.with(context).load(item?.pic ?: "")
            .into(holder.binding.newModeIv)
        // When cachitoModes is empty, the button is gone and takes no space. Otherwise it is
        // invisible but keeps its space, and is shown only where a mode exists at this position.
        // Example: with 5 items and 3 modes, rows 3 and 4 keep an invisible placeholder.
        if(cachitoModes.isNotEmpty()){
            holder.binding.paojiBofangIv.isInvisible = true
        }else{
            holder.binding.paojiBofangIv.isGone = true
        }
        val mode = cachitoModes.getOrNull(position)
        if(mode != null){
            holder.binding.paojiBofangIv.isVisible = true
            holder.binding.paojiBofangIv.isSelected = mode?.click == true
        }
        // The highlight appears if either side is selected at this row. Resource id 0 clears the
        // image.
        holder.binding.selectBg.setImageResource(if(item?.click == true || mode?.click == true) R.mipmap.icon_select_bofang else 0)
    }

    fun selectPj(position: Int) {
        // The range check uses cachitoModes, but the refresh checks below use itemCount, because
        // the redrawn row belongs to the adapter's list.
        if (position < 0 || position >= cachitoModes.size) return

        // The old position is saved before the toggle so its row can be redrawn afterwards. It is
        // skipped when it equals the new position, which is refreshed anyway.
        val oldPen = pjPosition

        val mode = cachitoModes.getOrNull(position)
        if (mode != null) {
            // Clearing by id leaves the tapped mode's flag untouched so it can be toggled. Tapping
            // the selected mode again deselects it, and pjPosition returns to -1.
            cachitoModes.forEach { item ->
                if (item.id != mode.id) item.click = false
            }

            // 切换当前项
            mode.click = !mode.click

            // 更新 pjPosition：如果被选中则设置为 position，否则置为 -1
            pjPosition = if (mode.click) position else -1
        }

        // 只刷新相关项（旧选项和新选项）
        if (oldPen != -1 && oldPen != position && oldPen >= 0 && oldPen < itemCount) {
            notifyItemChanged(oldPen)
        }
        if (position >= 0 && position < itemCount) {
            notifyItemChanged(position)
        }
    }


    /**
     * An out-of-range position is ignored. Otherwise the name is changed in place and only that
     * row is redrawn.
     */
    fun renameMode(position: Int,name:String){
        if(position < 0 || position >= items.size)return
        val item = getItem(position)
        item?.name = name
        notifyItemChanged(position)
    }
    /**
     * Same toggle rules as selectPj, applied to items and sxPosition. Example: with row 2
     * selected, tapping row 5 clears row 2, selects row 5 and refreshes both. Tapping row 5 again
     * leaves nothing selected.
     */
    fun selectSx(position: Int) {
        if (position < 0 || position >= items.size) return

        val oldSx = sxPosition

        val item = getItem(position)
        if (item != null) {
            // 取消其他项的选中
            items.forEach { if (it.id != item.id) it.click = false }
            item.click = !item.click
            sxPosition = if (item.click) position else -1
        }

        // 只刷新变更的旧选项和新选项
        if (oldSx != -1 && oldSx != position && oldSx >= 0 && oldSx < itemCount) {
            notifyItemChanged(oldSx)
        }
        if (position >= 0 && position < itemCount) {
            notifyItemChanged(position)
        }
    }
    /**
     * Does nothing when no pj selection is remembered. Otherwise it clears every flag in
     * cachitoModes and redraws only the row that was selected.
     */
    fun clearPjSelection() {
        val oldPen = pjPosition
        if (oldPen != -1) {
            cachitoModes.forEach { it.click = false }
            pjPosition = -1
            if (oldPen >= 0 && oldPen < itemCount) notifyItemChanged(oldPen)
        }
    }
    /**
     * Sx counterpart: when sxPosition is set, it clears all item flags and redraws only the old
     * row.
     */
    fun clearSxSelection() {
        val oldSx = sxPosition
        if (oldSx != -1) {
            items.forEach { it.click = false }
            sxPosition = -1
            if (oldSx >= 0 && oldSx < itemCount) notifyItemChanged(oldSx)
        }
    }

}
