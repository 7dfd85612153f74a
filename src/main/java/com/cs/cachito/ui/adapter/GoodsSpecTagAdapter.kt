/*
 * Lists product models as tags, each showing its model name. The row whose position equals
 * currentIndex is marked selected.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.Model
import com.cs.cachito.databinding.ItemTagGoodsSpecBinding

class GoodsSpecTagAdapter : BaseQuickAdapter<Model, GoodsSpecTagAdapter.VH>() {
    /**
     * -1 selects no tag. Rows are not refreshed here when this changes, so the caller must notify
     * the adapter after setting it.
     */
    var currentIndex = -1
    class VH(
        parent: ViewGroup,
        val binding: ItemTagGoodsSpecBinding = ItemTagGoodsSpecBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: Model?
    ) {
        holder.binding.apply {
            tvTag.text = item?.modelName.orEmpty()
            // Selection is set on the root view, so its children receive the selected state too,
            // and both the background and the text can react to it.
            root.isSelected = position == currentIndex
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

}
