/*
 * Binds coupon rows that show the amount, a description that depends on the coupon type, and the
 * start and end times of validity. Every bind first restores full opacity and the primary and text
 * colors, so a reused holder starts from these values before the texts are set.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.databinding.ListCouponItemBinding
import com.cs.cachito.ext.formatPrice

class CouponListAdapter : BaseQuickAdapter<CouponInfo, CouponListAdapter.VH>() {

    var isSelectCoupon = false

    class VH(parent: ViewGroup, val binding: ListCouponItemBinding = ListCouponItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: CouponInfo?) {
        holder.binding.itemContent.alpha = 1f

        val color1 = holder.itemView.context.getColor(R.color.primary_color)
        val color2 = holder.itemView.context.getColor(R.color.text_color)
        holder.binding.discountTv.setTextColor(color1)
        holder.binding.discountDesc.setTextColor(color1)
        holder.binding.startDateTime.setTextColor(color2)
        holder.binding.expireDateTime.setTextColor(color2)

        /**
         * A null item gives the amount ￥0; otherwise the discount is passed through formatPrice.
         */
        holder.binding.discountTv.text = "￥" + (item?.run {
            item.discount.formatPrice()
        } ?: "0")
        holder.binding.discountDesc.text = when (item?.couponType) {
            // Type 2 is shown as a rebate, so a rebate of 0.85 becomes 8.5 before formatting. Any
            // other type reads as spend threshold, then amount off. A null item leaves the
            // description null.
            2 -> "${(item.rebate * 10).formatPrice()}折"
            else -> item?.run { "满${item.threshold.formatPrice()}减${item.discount.formatPrice()}" }
        }
        holder.binding.startDateTime.text = "生效时间：${item?.startTime ?: ""}"
        holder.binding.expireDateTime.text = "失效时间：${item?.endTime ?: ""}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
