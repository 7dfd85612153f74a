/*
 * Feeds integer drawable resources into banner pages: the banner library calls onBindView for each
 * page, and Glide loads that item into the page's image view.
 */
package com.cs.cachito.ui.fragment.control

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ControlDaXiuFragmentInitBannerClosure:BannerImageAdapter<Int>{
    constructor() : super(null)
    constructor(list: MutableList<Int>?) : super(list)

    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(holder.itemView)
            .load(data)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)
    }
}
