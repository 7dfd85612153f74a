/*
 * Supplies banner pages from a list of Int values, which Glide's load(Int) takes as resource ids.
 * Each page's ImageView is fit-centred, and the decoded image is kept with the full disk cache
 * strategy.
 */
package com.cs.cachito.ui.fragment.control

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ControlShikong4FragmentInitBannerClosure : BannerImageAdapter<Int> {
    // Stub constructor: always fails
    constructor(): super(null) {
        throw NullPointerException()
    }
    constructor(list: List<Int>?): super(list)
    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Binding the request to holder.itemView ties the load to the lifecycle of whatever hosts
        // that view.
        Glide.with(holder.itemView)
            .asDrawable()
            .load(data)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)
    }
}
