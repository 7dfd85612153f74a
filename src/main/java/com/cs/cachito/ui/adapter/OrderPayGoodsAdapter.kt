/*
 * Lists the goods on an order payment screen, one row per OrderGoodsItem, showing picture, name,
 * spec, unit price and quantity. The adapter-wide productType picks the price prefix for every
 * row. Set it before rows bind: changing it later does not notify the list, so rows already bound
 * keep the old prefix until they rebind.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.OrderGoodsItem
import com.cs.cachito.databinding.ItemOrderPayGoodsBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.loadImage

class OrderPayGoodsAdapter : BaseQuickAdapter<OrderGoodsItem, OrderPayGoodsAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemOrderPayGoodsBinding = ItemOrderPayGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    // 2 shows the price in points, anything else in yuan
    var productType = 1

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderGoodsItem?) {
        context.loadImage(item?.showPic ?: "", holder.binding.ivGoods)
        holder.binding.tvGoodsName.text = item?.productName ?: ""
        holder.binding.tvGoodsSpec.text = item?.modelName ?: ""
        // A missing unitPrice falls back to 0 instead of a formatted price, so a null price in
        // yuan reads ￥0.
        holder.binding.tvGoodsPrice.text = (if (productType == 2) "积分" else "￥") + (item?.unitPrice?.formatPrice() ?: 0)
        // A missing quantity is shown as x1, not x0.
        holder.binding.tvGoodsNum.text = "x${item?.quantity ?: 1}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
