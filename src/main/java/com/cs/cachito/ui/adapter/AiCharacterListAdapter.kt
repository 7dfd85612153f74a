/*
 * Feeds a multi-type list of AI characters where the view type depends only on the row's position.
 * The first row is the default character, the last row is the add entry, and every row between
 * them is a regular character. Each type registers its own listener, which creates a holder and
 * binds the name and avatar, with Glide loading the avatar into the row's image view. All three
 * types span the full row width.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.databinding.ItemAiCharacterAddBinding
import com.cs.cachito.databinding.ItemAiCharacterListBinding

class AiCharacterListAdapter : BaseMultiItemAdapter<AiCharacterInfo>() {

    /**
     * DefaultVH and ContentVH inflate the same list-item layout, and the separate classes give
     * each registered type its own holder type.
     */
    class DefaultVH(parent: ViewGroup, val binding: ItemAiCharacterListBinding = ItemAiCharacterListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    class ContentVH(parent: ViewGroup, val binding: ItemAiCharacterListBinding = ItemAiCharacterListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    class AddVH(parent: ViewGroup, val binding: ItemAiCharacterAddBinding = ItemAiCharacterAddBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Position 0 maps to this type. Type 1 is a regular character row and type 2 is the add
         * entry.
         */
        const val defaultType = 0
    }

    init {
        addItemType(defaultType, object : OnMultiItemAdapterListener<AiCharacterInfo, DefaultVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DefaultVH {
                return DefaultVH(parent)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(holder: DefaultVH, i: Int, item: AiCharacterInfo?) {
                holder.binding.apply {

                    tvName.text = item?.characterName ?: "默认"

                    // Only an empty avatar string falls back to the fixed default image URL. A
                    // null avatar skips ifEmpty, so null is passed to load.
                    Glide.with(context).load(item?.characterAvatar?.ifEmpty { "https://img.example/avatar/avatar_ai_boy_d.jpg" }).centerCrop().into(ivAvatar)
                }
            }

        })

        addItemType(1, object : OnMultiItemAdapterListener<AiCharacterInfo, ContentVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ContentVH {
                return ContentVH(parent)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(holder: ContentVH, i: Int, item: AiCharacterInfo?) {
                holder.binding.let {
                    // Regular rows show blank text, not the default label, when the name is
                    // missing.
                    it.tvName.text = item?.characterName ?: ""

                    Glide.with(context).load(item?.characterAvatar ?: "").centerCrop().into(it.ivAvatar)
                }
            }

        })

        addItemType(2, object : OnMultiItemAdapterListener<AiCharacterInfo, AddVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AddVH {
                return AddVH(parent)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(holder: AddVH, i: Int, item: AiCharacterInfo?) {
                // The add entry has no data to bind
            }

        })

        // Position 0 is tested before lastIndex, so a one-item list shows only the default row and
        // no add entry. With two items the list is default then add. With four items it is
        // default, two regular rows, then add.
        onItemViewType { position, list ->
            // First entry is the default character, the last one the add entry
            when (position) {
                0 -> defaultType
                list.lastIndex -> 2
                else -> 1
            }
        }
    }

}
