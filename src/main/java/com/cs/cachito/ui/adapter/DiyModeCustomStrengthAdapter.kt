/*
 * Draws each custom strength entry as one image. An entry whose imgRes is -1 becomes a solid color
 * drawable made from its own color string, or from emptyColor when that string is null. Every
 * other entry shows its image resource. getNextColor cycles through the five colors based on the
 * current item count, so successive entries get the shades in turn.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.databinding.ItemDiyModeStrengthBinding

import dev.utils.app.ResourceUtils

class DiyModeCustomStrengthAdapter : BaseQuickAdapter<DIYCustomData, DiyModeCustomStrengthAdapter.VH>() {
    /**
     * Five shades handed out in order by getNextColor, wrapping back to the first after the fifth.
     */
    val colors = arrayOf("#A7846E", "#B5937F", "#C7A794", "#D5B6A5", "#E6C9B9")

    /**
     * Color used for color entries whose color string is null.
     */
    var emptyColor = "#CCCCCC"

    class VH(
        parent: ViewGroup,
        val binding: ItemDiyModeStrengthBinding = ItemDiyModeStrengthBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DIYCustomData?
    ) {
        holder.binding.apply {
            // An image resource of -1 means the entry is drawn as a plain color
            if (item != null && item.imgRes == -1) {
                ivImg.setImageDrawable(ResourceUtils.getColorDrawable(item.color ?: emptyColor))
            } else {
                // A null item also lands here and is given resource id 0.
                ivImg.setImageResource(item?.imgRes ?: 0)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

    fun getNextColor(): String {
        // Uses the count before the new entry is added: with 7 items, 7 % 5 = 2 picks the third
        // shade, and an empty list picks the first.
        val index = itemCount
        return colors[index % colors.size]
    }
}
