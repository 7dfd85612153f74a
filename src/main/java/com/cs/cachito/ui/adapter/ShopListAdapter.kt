/*
 * Binds shop products to rows, showing the main picture, the short name and a starting price whose
 * form depends on productType. Glide is tied to the row view, so each load follows that view's
 * lifecycle. A null picture URL is replaced with an empty string before loading.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.Product
import com.cs.cachito.databinding.ListShopItemBinding
import com.cs.cachito.ext.formatPrice

class ShopListAdapter : BaseQuickAdapter<Product, ShopListAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ListShopItemBinding = ListShopItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: Product?) {
        Glide.with(holder.itemView).load(item?.mainPic ?: "").into(holder.binding.ivProduct)
        holder.binding.tvProductName.text = item?.productShortName ?: ""
        /**
         * Type 1 prices in yuan and type 2 without a currency sign. A null item or any other type
         * leaves the price blank.
         */
        holder.binding.tvProductPrice.text = when (item?.productType) {
            // primePrice is shown only when it is positive. With primePrice 0 and price 19.9, the
            // 19.9 price is formatted instead.
            1 -> "￥${(if (item.primePrice > 0) item.primePrice else item.price).formatPrice()}起"
            2 -> "${item.price.formatPrice()}起"
            else -> ""
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
