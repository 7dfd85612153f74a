/*
 * Shows shopping cart entries in two layouts chosen per item. Purchasable goods get the full row
 * with spec, quantity stepper state and check mark, while unavailable goods get a reduced row.
 * Each layout is registered with addItemType under a type number, and onItemViewType maps every
 * item to one of those numbers, so the two must agree. Both binders load pictures through
 * loadImage using the adapter's context.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.cs.cachito.data.ShoppingCartItem
import com.cs.cachito.databinding.ItemShoppingCartGoodsBinding
import com.cs.cachito.databinding.ItemShoppingCartGoodsInvalidBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.loadImage

class ShoppingCartGoodsAdapter : BaseMultiItemAdapter<ShoppingCartItem>() {

    companion object {
        /**
         * View type for items that are on sale and in stock. Unavailable items use type 1.
         */
        const val TYPE_NORMAL = 0
    }

    class InvalidVH(parent: ViewGroup, val binding: ItemShoppingCartGoodsInvalidBinding = ItemShoppingCartGoodsInvalidBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    class NormalVH(parent: ViewGroup, val binding: ItemShoppingCartGoodsBinding = ItemShoppingCartGoodsBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    init {
        addItemType(TYPE_NORMAL, object : OnMultiItemAdapterListener<ShoppingCartItem, RecyclerView.ViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return NormalVH(parent)
            }

            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: ShoppingCartItem?) {
                // The cast holds because type 0 rows are only ever created as NormalVH by onCreate
                // above.
                holder as NormalVH
                holder.binding.tvGoodsName.text = item?.productName ?: ""
                context.loadImage(item?.picUrl ?: "", holder.binding.ivGoods)
                holder.binding.tvGoodsSpec.text = item?.modelName ?: ""
                // A null unitPrice shows ￥0.
                holder.binding.tvPrice.text = "￥${item?.unitPrice?.formatPrice() ?: 0}"
                holder.binding.tvQuantity.text = "${item?.quantity ?: 0}"
                // The minus icon is selected only above one: quantity 2 marks it, while quantity 1
                // or a missing quantity does not.
                holder.binding.ivQuantityMinus.isSelected = (item?.quantity?:0) > 1
                holder.binding.ivCheck.isSelected = item?.checked ?: false
            }

        })

        // Invalid items: name, picture and price only
        addItemType(1, object : OnMultiItemAdapterListener<ShoppingCartItem, RecyclerView.ViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return InvalidVH(parent)
            }

            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: ShoppingCartItem?) {
                holder as InvalidVH
                holder.binding.tvGoodsName.text = item?.productName ?: ""
                context.loadImage(item?.picUrl ?: "", holder.binding.ivGoods)
                holder.binding.tvPrice.text = "￥${item?.unitPrice?.formatPrice() ?: 0}"
            }

        })
        /**
         * An item is normal only when onSale is true and inventory is positive. An on-sale item
         * with inventory 0, or any item off sale, goes to type 1.
         */
        onItemViewType { position, list ->
            if (list[position].onSale && list[position].inventory > 0) TYPE_NORMAL else 1
        }
    }

}
