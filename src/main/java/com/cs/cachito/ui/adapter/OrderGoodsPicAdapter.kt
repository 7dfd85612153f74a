/*
 * Shows an order's product pictures. For each OrderListItem bound to a row, its productPic is
 * loaded into that row's image view through the shared loadImage extension.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.OrderListItem
import com.cs.cachito.databinding.ItemOrderGoodsPicBinding
import com.cs.cachito.ext.loadImage

class OrderGoodsPicAdapter : BaseQuickAdapter<OrderListItem, OrderGoodsPicAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemOrderGoodsPicBinding = ItemOrderGoodsPicBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderListItem?) {
        /**
         * A null item passes a null path to loadImage, so what the row shows then depends on that
         * extension.
         */
        context.loadImage(item?.productPic, holder.binding.iv)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
