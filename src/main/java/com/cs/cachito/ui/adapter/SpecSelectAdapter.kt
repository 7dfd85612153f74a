/*
 * Binds a list of Model entries into rows showing a price and a spec name, each row inflated into
 * an ItemSpecSelectBinding held by VH. The isJifen flag picks the price prefix, so rows already on
 * screen change only when rebound.
 */
package com.cs.cachito.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.Model
import com.cs.cachito.databinding.ItemSpecSelectBinding
import com.cs.cachito.ext.formatPrice

class SpecSelectAdapter : BaseQuickAdapter<Model, SpecSelectAdapter.VH>(){
    var isJifen:Boolean=false

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int, item: Model?) {
        val sb = StringBuilder()
        if (isJifen)sb.append("积分") else sb.append("￥")
        // When item or unitPrice is null, the Int 0 is appended instead of a formatted price,
        // giving text such as "￥0".
        sb.append(item?.unitPrice?.formatPrice()?: 0)
        holder.binding.apply {
            tvPrice.text = sb.toString()
            tvSpec.text = item?.modelName ?: ""
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    class VH(parent: ViewGroup, val binding: ItemSpecSelectBinding= ItemSpecSelectBinding.inflate(
        LayoutInflater.from(parent.context),parent,false)) :
        RecyclerView.ViewHolder(binding.root)

}
