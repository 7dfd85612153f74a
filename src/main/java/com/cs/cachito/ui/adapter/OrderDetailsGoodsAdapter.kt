/*
 * Lists the goods in an order, with each row showing an image, product name, model, unit price and
 * quantity. payType is shared by all rows and decides the price prefix. Set it before the rows are
 * bound, or refresh them after changing it.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.OrderDetailItem
import com.cs.cachito.databinding.ItemOrderDetailsGoodsBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.loadImage

class OrderDetailsGoodsAdapter : BaseQuickAdapter<OrderDetailItem, OrderDetailsGoodsAdapter.VH>() {

    /**
     * Defaults to 0, which shows the currency prefix; only the value 3 switches every row to the
     * points prefix.
     */
    var payType = 0

    class VH(
        parent: ViewGroup,
        val binding: ItemOrderDetailsGoodsBinding = ItemOrderDetailsGoodsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderDetailItem?) {
        holder.binding.apply {
            // An empty URL is passed when picUrl is null; what happens then is up to loadImage.
            context.loadImage(item?.picUrl.orEmpty(), ivGoods)
            tvGoodsName.text = item?.productName.orEmpty()
            tvGoodsSpec.text = item?.productModelName.orEmpty()
            // Pay type 3 is paid with points instead of money
            tvGoodsPrice.text = (if (payType == 3) "积分" else "￥") + (item?.unitPrice?.formatPrice() ?: 0)
            // A null item or quantity shows x1, just as a missing unitPrice on the price line
            // above prints a plain 0 instead of a formatted price.
            tvGoodsNum.text = "x${item?.quantity ?: 1}"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

}
