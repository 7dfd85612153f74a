/*
 * Opens the pay-order screen for a single model of the shown product. It first runs the same
 * getable-coupon refresh as the cart path and builds a one-item order list. For product type 1 it
 * picks a coupon to preselect, then passes the type, the list and any coupon as Intent extras.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.data.Model
import com.cs.cachito.data.OrderGoodsItem

class ShoppingDetailPayOrderLauncher(private val activity: ShoppingDetailProductActivity, private val model: Model) {
    suspend fun launch() {
        if(activity.productDetail?.coupons?.filter { it.getable }.isNullOrEmpty().not()){
            activity.gainCouponAwait()
            activity.getProductDetailAwait()
            activity.showCouponText()
            activity.updatePrice()
        }

        val orders = listOf(
            OrderGoodsItem(0L,activity.productDetail!!.productId,activity.productDetail!!.productName,model.modelId, model.modelName,activity.loadState,model.picUrl,model.unitPrice)
        )

        var autoSelect:CouponInfo? = null
        if (activity.productDetail?.productType == 1) {
            // The list holds one item, so this is unitPrice times loadState; e.g. 25 × 2 gives 50.
            val currentAmount = orders.sumOf { model.unitPrice * activity.loadState }
            val availableCoupons = (activity.productDetail?.receivableCoupons ?: emptyList()) + (activity.productDetail?.receivedUsableCoupons ?: emptyList())
            // Pick the usable coupon with the largest discount
            val best = availableCoupons
                .filter { currentAmount >= it.threshold }
                .maxByOrNull { it.discount }
            autoSelect = best
        }

        activity.startActivity(Intent(activity, ShoppingPayOrderActivity::class.java).apply {
            putExtra("product_type", activity.productDetail?.productType ?: 1)
            putParcelableArrayListExtra("cart_goods_list", ArrayList(orders))
            autoSelect?.let { putExtra("auto_select_coupon", it) }
        })
    }
}
