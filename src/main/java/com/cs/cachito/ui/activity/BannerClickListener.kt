package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.data.BannerData
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

/**
 * 首页轮播图点击：有网页地址时打开网页，否则有商品时打开商品详情
 */
class BannerClickListener(private val banner: Banner<*, *>, private val activity: MainActivity) :
    OnBannerListener<BannerData> {
    override fun OnBannerClick(data: BannerData, position: Int) {
        if (!data.h5_web_url.isNullOrEmpty()) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("webview_url", data.h5_web_url)
                    .putExtra("webview_title", data.h5_web_title)
            )
        } else if (data.productId > 0) {
            activity.startActivity(
                Intent(activity, ShoppingDetailProductActivity::class.java).putExtra("productId", data.productId)
            )
        }
    }
}
