/*
 * Ends the add-to-cart animation: when it finishes, the moving cart icon is removed from its
 * container, the activity's cart count is observed, and the given layout pulses once.
 */
package com.cs.cachito.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * 添加到购物车动画监听
 */
class AddToCartAnimationListener(
    private val container: ViewGroup,
    private val cartIcon: ImageView,
    private val activity: ShoppingDetailProductActivity,
    private val layout: FrameLayout,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {

        container.removeView(cartIcon)

        // 购物车数量动画
        activity.shoppingViewModel.getCartCount().observe(activity) {
            // Each cart count the LiveData emits while the activity is active goes to a new
            // ProductDetailClickHandler.
            ProductDetailClickHandler(activity, 2).invoke(it)
        }

        // Both axes scale 1 → 1.2 → 1 together over 200 ms, so the layout ends at its normal size.
        val scaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 1.2f, 1f)
        val animSet = AnimatorSet()
        animSet.play(scaleX).with(scaleY)
        animSet.duration = 200
        animSet.start()
    }
}
