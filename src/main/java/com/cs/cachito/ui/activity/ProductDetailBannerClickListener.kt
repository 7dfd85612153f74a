/*
 * When a banner item is clicked, opens a full-screen image viewer with a black background and no
 * save button, starting at the clicked position.
 */
package com.cs.cachito.ui.activity

import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.youth.banner.listener.OnBannerListener

/**
 * 点击轮播图时全屏预览商品图片。
 */
internal class ProductDetailBannerClickListener(private val activity: ShoppingDetailProductActivity) :

  OnBannerListener<String> {
  override fun OnBannerClick(data: String, position: Int) {
    // The clicked string is ignored; position indexes into the activity's productDetail.pics, read
    // at click time, so a click before details load opens an empty list.
    XPopup.Builder(activity)
      .asImageViewer(

        // 不传源 ImageView
        null,

        // 默认显示的位置
        position,
        // 图片地址列表
        activity.productDetail?.pics ?: emptyList(),

        OnSrcViewUpdateListener { _, _ -> },
        // 自定义图片加载器，加载长图大图所用
        SmartGlideImageLoader()

      ).apply {

        isShowSaveButton(false)

        // 背景颜色
        setBgColor(Color.BLACK)
      }
      .show()
  }
}
