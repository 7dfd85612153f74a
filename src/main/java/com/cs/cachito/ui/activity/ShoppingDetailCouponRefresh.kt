/*
 * When the shown product has any getable coupon, awaits the coupon claim and the detail reload,
 * then refreshes coupon text and price; otherwise nothing happens.
 */
package com.cs.cachito.ui.activity

class ShoppingDetailCouponRefresh(private val activity: ShoppingDetailProductActivity) {
    suspend fun refresh() {
        if(activity.productDetail?.coupons?.filter { it.getable }.isNullOrEmpty().not()){
            activity.gainCouponAwait()
            activity.getProductDetailAwait()
            activity.showCouponText()
            activity.updatePrice()
        }
    }
}
