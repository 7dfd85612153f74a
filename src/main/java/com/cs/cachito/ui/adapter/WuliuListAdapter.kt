/*
 * Lists logistics tracking events, one row per Track, showing its formatted operate time and its
 * content text. Rows appear in the order of the list as given, because the adapter does no
 * sorting.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.Track
import com.cs.cachito.databinding.ListWuliuItemBinding
import dev.utils.common.DateUtils

class WuliuListAdapter : BaseQuickAdapter<Track, WuliuListAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ListWuliuItemBinding = ListWuliuItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: Track?) {
        /**
         * A missing operateTime becomes 0L, so the row shows the formatted zero timestamp instead
         * of an empty time field.
         */
        holder.binding.tvTime.text = "${DateUtils.formatTime(item?.operateTime ?: 0L)}"
        holder.binding.tvContent.text = item?.content ?: ""
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
