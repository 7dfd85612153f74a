/*
 * Adds the selected model to the cart. Getable coupons are first claimed and the product detail
 * refreshed, then the add-to-cart result is observed.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Model
import com.cs.cachito.ext.showLoading

class ShoppingDetailAddToCart(private val activity: ShoppingDetailProductActivity, private val model: Model) {
    suspend fun addToCart() {
        if(activity.productDetail?.coupons?.filter { it.getable }.isNullOrEmpty().not()){
            activity.gainCouponAwait()
            activity.getProductDetailAwait()
            activity.showCouponText()
            activity.updatePrice()
        }

        showLoading()
        // productDetail must be non-null by now, otherwise the !! throws.
        val data = activity.shoppingViewModel.addToCart(activity.productDetail!!.productId, model.modelId, activity.loadState)
        val clickHandler = ProductDetailClickHandler(activity, 1)
        data.observe(activity) { clickHandler.invoke(it) }
    }
}
