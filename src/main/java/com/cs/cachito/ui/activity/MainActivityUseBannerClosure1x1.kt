/*
 * Binds each BannerData to a banner image view by loading its url with Glide, with the load tied
 * to the given MainActivity.
 */
package com.cs.cachito.ui.activity

import com.bumptech.glide.Glide
import com.cs.cachito.data.BannerData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MainActivityUseBannerClosure1x1(data: List<BannerData>, val activity: MainActivity) : BannerImageAdapter<BannerData>(data) {
    override fun onBindView(holder: BannerImageHolder, data: BannerData, position: Int, size: Int) {
        Glide.with(activity).load(data.url ?: "").into(holder.imageView)
    }
}
