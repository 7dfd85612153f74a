/*
 * Uses Glide to load each banner item's string, treated as an image address, into that item
 * holder's image view.
 */
package com.cs.cachito.ui.activity

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

internal class ProductDetailBannerAdapter(list: List<String>) :

  BannerImageAdapter<String>(list) {
  override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
    Glide
      .with(holder.itemView)
      .load(data)
      .into(holder.imageView)
  }
}
