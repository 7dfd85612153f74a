/*
 * Handles the buy or add-to-cart confirmation on a product detail screen. Type 0 launches the
 * order payment flow, and any other type adds the item to the cart. Both paths first store the
 * chosen banner position and load state on the activity, then act only when the boolean flag is
 * true.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.ext.getIsBindMobile
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch

class ShoppingPurchaseHandler(
    private val activity: ShoppingDetailProductActivity,
    private val type: Int
) : Function3<Boolean, Int, Int, Unit> {

    override fun invoke(p1: Boolean, p2: Int, p3: Int) {
        when (type) {
            0 -> {
                activity.bannerPosition = p2
                activity.loadState = p3
                if (p1) {
                    // An account without a bound phone is sent to BindPhoneActivity instead of
                    // continuing.
                    if (!getIsBindMobile()) {
                        activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
                    } else {
                        activity.productDetail ?: return
                        // bannerPosition indexes the product's models. A missing product, or an
                        // index with no model, ends the call silently. A stock of zero or less
                        // shows a toast instead.
                        val currentModel = activity.productDetail?.models?.getOrNull(activity.bannerPosition)
                            ?: return

                        if (currentModel.inventory <= 0) {
                            Toaster.show("库存不足")
                            return
                        }

                        // The launcher runs in the activity's lifecycleScope, so it is cancelled
                        // when that lifecycle is destroyed.
                        activity.lifecycleScope.launch {
                            ShoppingDetailPayOrderLauncher(activity, currentModel).launch()
                        }
                    }
                }
            }

            else -> {
                activity.bannerPosition = p2
                activity.loadState = p3
                if (p1) {
                    if (!getIsBindMobile()) {
                        activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
                    } else {
                        activity.productDetail ?: return
                        val currentModel = activity.productDetail?.models?.getOrNull(activity.bannerPosition)
                            ?: return
                        if (currentModel.inventory <= 0) {
                            Toaster.show("库存不足")
                            return
                        }
                        activity.lifecycleScope.launch {
                            ShoppingDetailAddToCart(activity, currentModel).addToCart()
                        }
                    }
                }
            }
        }

    }

}
