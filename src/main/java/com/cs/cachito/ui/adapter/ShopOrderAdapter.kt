package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.cs.cachito.data.UserOrder
import com.cs.cachito.databinding.ListOrderItemBinding
import com.cs.cachito.databinding.ListOrderItemSingleBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.loadImage

/**
 * 订单列表：单件商品（或积分订单）一行显示商品，多件商品显示图片列表
 */
class ShopOrderAdapter : BaseMultiItemAdapter<UserOrder>() {

    class SingleVH(parent: ViewGroup, val binding: ListOrderItemSingleBinding = ListOrderItemSingleBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    class MultiVH(parent: ViewGroup, val binding: ListOrderItemBinding = ListOrderItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    init {
        addItemType(TYPE_SINGLE, object : OnMultiItemAdapterListener<UserOrder, SingleVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) = SingleVH(parent)

            override fun onBind(holder: SingleVH, position: Int, item: UserOrder?) {
                item ?: return
                val goods = item.items.firstOrNull()
                holder.binding.apply {
                    tvOrderTime.text = item.orderDateTime
                    tvOrderStatus.text = item.orderStatusDesc
                    context.loadImage(goods?.productPic, ivGoods)
                    tvGoodsName.text = goods?.productName.orEmpty()
                    tvGoodsSpec.text = goods?.productModelName.orEmpty()
                    tvNum.text = "x${goods?.quantity ?: 0}"
                    tvPrice.text = priceText(item)
                    btnCancel.isVisible = item.orderStatus == 1
                    btnPay.isVisible = item.orderStatus == 1
                    btnConfirm.isVisible = item.orderStatus == 3
                    btnCancelAftersale.isVisible = item.orderStatus == 4 && item.orderAfterSaleStatus == 1
                }
            }
        }).addItemType(TYPE_MULTI, object : OnMultiItemAdapterListener<UserOrder, MultiVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) = MultiVH(parent)

            override fun onBind(holder: MultiVH, position: Int, item: UserOrder?) {
                item ?: return
                holder.binding.apply {
                    tvOrderTime.text = item.orderDateTime
                    tvOrderStatus.text = item.orderStatusDesc
                    tvNum.text = "共${item.items.sumOf { it.quantity }}件"
                    tvPrice.text = priceText(item)
                    rvOrderItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    rvOrderItem.adapter = OrderGoodsPicAdapter().apply { submitList(item.items) }
                    btnCancel.isVisible = item.orderStatus == 1
                    btnPay.isVisible = item.orderStatus == 1
                    btnConfirm.isVisible = item.orderStatus == 3
                    btnCancelAftersale.isVisible = item.orderStatus == 4 && item.orderAfterSaleStatus == 1
                }
            }
        }).onItemViewType { position, list ->
            if (list[position].payType == 3 || list[position].items.size == 1) TYPE_SINGLE else TYPE_MULTI
        }
    }

    // 积分订单（payType 3）以积分计价
    private fun priceText(item: UserOrder): String {
        val total = item.items.sumOf { it.price }
        return (if (item.payType == 3) "积分" else "￥") + total.formatPrice()
    }

    companion object {
        const val TYPE_SINGLE = 0
        const val TYPE_MULTI = 1
    }
}
