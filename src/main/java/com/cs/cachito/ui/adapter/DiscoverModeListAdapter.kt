/*
 * Lists shared DiscoverInfo entries using two row layouts, a plain one and one that also draws
 * waveform series. The layout for each position is chosen from whether the entry carries any
 * waveform. Both layouts show name, time, like count and like state. Both also mark as playing the
 * row whose position equals currentPlayIndex.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.cs.cachito.data.DiscoverInfo
import com.cs.cachito.databinding.ItemDiscoverModeList1Binding
import com.cs.cachito.databinding.ItemDiscoverModeListBinding

class DiscoverModeListAdapter : BaseMultiItemAdapter<DiscoverInfo>() {
    /**
     * Position shown as playing, or -1 for none. Rows only read it when bound, so whoever changes
     * it must refresh the old and new rows.
     */
    var currentPlayIndex = -1

    companion object {
        /**
         * These view type ids are returned by onItemViewType and registered through addItemType.
         * Each returned id needs a matching registration.
         */
        private const val NONE_TYPE = 0
        private const val WAVE_TYPE = 1

    }

    class NoneVH(
        parent: ViewGroup,
        val binding: ItemDiscoverModeList1Binding = ItemDiscoverModeList1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    class WavefromVH(
        parent: ViewGroup,
        val binding: ItemDiscoverModeListBinding = ItemDiscoverModeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    init {
        addItemType(NONE_TYPE, object : OnMultiItemAdapterListener<DiscoverInfo, RecyclerView.ViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                return NoneVH(parent)
            }

            // A missing followNum shows as 0. The like icon is selected only when isFollow is
            // exactly 1.
            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: DiscoverInfo?) {
                holder as NoneVH
                holder.binding.tvName.text = item?.shareName ?: ""
                holder.binding.tvTime.text = item?.shareTime ?: ""
                holder.binding.tvLike.text = (item?.followNum ?: 0).toString()
                holder.binding.ivLike.isSelected = item?.isFollow == 1
                holder.binding.ivPlay.isSelected = currentPlayIndex == position
            }

        })
        addItemType(WAVE_TYPE, object : OnMultiItemAdapterListener<DiscoverInfo, RecyclerView.ViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                return WavefromVH(parent)
            }

            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: DiscoverInfo?) {
                holder as WavefromVH
                holder.binding.tvName.text = item?.shareName ?: ""
                holder.binding.tvTime.text = item?.shareTime ?: ""
                holder.binding.tvLike.text = (item?.followNum ?: 0).toString()
                holder.binding.ivLike.isSelected = item?.isFollow == 1
                holder.binding.ivPlay.isSelected = currentPlayIndex == position
                // Collects the non-empty series in order, waveform1 then waveform2, so the view
                // gets one or two series. Entries with both series empty are routed to the plain
                // layout and never reach here.
                val waveSeries = buildList {
                    item?.waveform1?.let {
                        if (it.isNotEmpty()) {
                            add(it)
                        }
                    }
                    item?.waveform2?.let {
                        if (it.isNotEmpty()) {
                            add(it)
                        }
                    }
                }
                holder.binding.waveView.setMultiWaveData(waveSeries)
            }

        })
        /**
         * An entry uses NONE_TYPE when waveform1 and waveform2 are both null or empty. A single
         * non-empty series is enough for WAVE_TYPE.
         */
        onItemViewType { position, list ->
            if (list[position].waveform1.isNullOrEmpty() && list[position].waveform2.isNullOrEmpty()) NONE_TYPE else WAVE_TYPE
        }
    }
}
