/*
 * Handles a product detail result in one of two modes, chosen by whether a continuation was
 * supplied. With a continuation, it copies only the coupon lists onto the activity's current
 * detail and resumes the waiting coroutine with true, or with false on failure. Without one, it
 * replaces the activity's detail and fills in price, buttons, name, coupon text and image banner,
 * then posts a DeferredUiTask to the detail picture list.
 */
package com.cs.cachito.ui.activity

import android.graphics.Paint
import android.view.View
import com.cs.cachito.data.ShopDetail
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.visible
import com.cs.cachito.net.Response
import kotlinx.coroutines.CancellableContinuation

/**
 * 商品详情结果：不带 continuation 时填充整个详情页；带 continuation 时（领取优惠券后刷新）只更新优惠券并恢复等待的协程。
 */
class ProductDetailResponse(
    private val activity: ShoppingDetailProductActivity,
    private val continuation: CancellableContinuation<Boolean>? = null,
) : Response<ShopDetail>() {
    override fun success(t: ShopDetail) {
        dismissLoading()
        if (continuation != null) {
            // Missing coupon lists are stored as empty lists. If the activity has no detail yet,
            // nothing is stored, but the coroutine is still resumed with true.
            val productDetail = t.data?.productDetail
            // 这里只赋值优惠券
            activity.productDetail?.receivableCoupons = productDetail?.receivableCoupons ?: emptyList()
            activity.productDetail?.receivedUsableCoupons = productDetail?.receivedUsableCoupons ?: emptyList()

            continuation.resume(true) {
                // 取消回调
            }
            // Returning here keeps a coupon refresh from redrawing the rest of the page.
            return
        }
        // In full mode, a missing detail stops here after the loading indicator is hidden, leaving
        // the page as it was.
        val pd = t.data?.productDetail ?: return
        activity.productDetail = pd
        activity.updatePrice()
        // Product type 2 is treated as an exchange: the buy button reads 立即兑换 and the add-to-cart
        // button is hidden.
        val isExchange = pd.productType == 2
        activity.binding.btnBuyNow.visible()
        activity.binding.btnBuyNow.text = if (isExchange) "立即兑换" else "立即购买"
        activity.binding.btnAddCart.visibility = if (isExchange) View.GONE else View.VISIBLE
        // 原价＆商品名称＆优惠券
        activity.binding.productOPrice.text = "￥" + pd.originalPrice.formatPrice()
        activity.binding.productOPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // 商品名称
        activity.binding.productName.text = pd.productName
        activity.showCouponText()
        // 商品图片
        val productPics = pd.pics
        activity.binding.banner.setDatas(productPics)
        // The counter starts at the first image, so 3 pictures show 1/3. With no pictures the
        // counter is hidden.
        activity.binding.mainPicCountTv.text = "1/" + activity.binding.banner.realCount
        activity.binding.mainPicCountTv.visibility = if (activity.binding.banner.realCount > 0) View.VISIBLE else View.GONE
        activity.binding.productDetailPicRv.post(
            DeferredUiTask(2, activity, pd)
        )
    }

    override fun fail(msg: String) {
        dismissLoading()
        // In full mode there is no continuation, so a failure only hides the loading indicator.
        continuation?.resume(false) {
            // 无需处理
        }
    }
}
