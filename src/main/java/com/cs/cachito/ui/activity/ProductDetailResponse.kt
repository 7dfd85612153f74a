package com.cs.cachito.ui.activity

import com.cs.cachito.data.ShopDetail
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import kotlinx.coroutines.CancellableContinuation

internal class ProductDetailResponse(
    private val activity: ShoppingDetailProductActivity,
    private val continuation: CancellableContinuation<Boolean>,
) : Response<ShopDetail>() {
    override fun success(t: ShopDetail) {
        dismissLoading()
        val productDetail = t.data?.productDetail
        // 这里只赋值优惠券
        activity.productDetail?.receivableCoupons = productDetail?.receivableCoupons ?: emptyList()
        activity.productDetail?.receivedUsableCoupons = productDetail?.receivedUsableCoupons ?: emptyList()

        continuation.resume(true) {
            // 取消回调
        }
    }

    override fun fail(msg: String) {
        dismissLoading()
        continuation.resume(false) {
            // 无需处理
        }
    }
}
