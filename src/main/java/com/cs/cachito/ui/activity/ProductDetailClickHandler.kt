/*
 * Handles clicks and results for the product detail screen as one function object: kind chooses
 * the behaviour, and p1 carries a View, a result Pair or a cart count. The click kinds close the
 * screen, open the cart, refresh coupons, or open the spec selection dialog with one of two
 * purchase handlers. The add-to-cart result flies a small product image from the add button to the
 * cart icon, and the count kind updates the cart badge. A p1 of the wrong type throws
 * ClassCastException.
 */
package com.cs.cachito.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.cs.cachito.R
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.visible
import com.cs.cachito.ui.adapter.dialog.SelectGoodsSpecBindingView
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog

import dev.utils.app.ResourceUtils
import dev.utils.app.SizeUtils

import kotlinx.coroutines.launch

class ProductDetailClickHandler : (Any?) -> Any? {

    private val activity: ShoppingDetailProductActivity
    private val kind: Int
    
    constructor(activity: ShoppingDetailProductActivity, kind: Int) {
        this.kind = kind
        this.activity = activity
    }
    
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as View
                // The refresh runs in the activity's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed. The clicked view is unused.
                activity.lifecycleScope.launch {
                    ShoppingDetailCouponRefresh(activity).refresh()
                }
            }
            1 -> {
                val (success, message) = p1 as Pair<*, *>
                // The loading indicator is dismissed before the success check, so it closes on
                // failure too.
                dismissLoading()
                if (success as Boolean) {
                    // Animation for adding to cart
                    val fromView = activity.binding.btnAddCart
                    val toView = activity.binding.flShoppingCart
                    val startLocation = IntArray(2)
                    fromView.getLocationOnScreen(startLocation)
                    val endLocation = IntArray(2)
                    toView.getLocationOnScreen(endLocation)
                    
                    // The start and end points are the centres of the two views in screen pixels:
                    // half of each view's size is added to its top-left corner.
                    val startX = startLocation[0] + fromView.width / 2f
                    val startY = startLocation[1] + fromView.height / 2f
                    val endX = endLocation[0] + toView.width / 2f
                    val endY = endLocation[1] + toView.height / 2f
                    
                    val path = Path().apply {
                        val controlX = (startX + endX) / 2f
                        // The control point sits midway in x and 200 px above the start, so the
                        // curve arcs upward. For example, a start of (100, 1500) and an end of
                        // (900, 1400) give a control point of (500, 1300).
                        val controlY = startY - 200f
                        moveTo(startX, startY)
                        quadTo(controlX, controlY, endX, endY)
                    }
                    // PathMeasure gives the curve's total length and, for any distance along it,
                    // the point at that distance.
                    val pathMeasure = PathMeasure(path, false)
                    
                    val animatedView = ImageView(activity)
                    val viewSize = SizeUtils.dp2px(30f)
                    animatedView.layoutParams = FrameLayout.LayoutParams(viewSize, viewSize)
                    
                    val currentProduct = activity.productDetail
                    // getOrNull stops an out-of-range bannerPosition from throwing. If the
                    // product, its models, the model or its picture URL is missing, the shop icon
                    // is used instead.
                    val model = currentProduct?.models?.getOrNull(activity.bannerPosition)
                    val imageUrl = model?.picUrl
                    if (currentProduct != null && currentProduct.models != null && model != null && imageUrl != null) {
                        Glide.with(activity)
                            .load(imageUrl)
                            .circleCrop()
                            .into(animatedView)
                    } else {
                        animatedView.setImageResource(R.mipmap.icon_shop)
                    }
                    
                    val decorView = activity.window.decorView as ViewGroup
                    // Adding the image to the window's decor view places it above the whole
                    // content layout.
                    decorView.addView(animatedView)
                    
                    // The animated value runs from 0 to the path length in pixels over 800 ms and
                    // speeds up toward the cart.
                    val animator = ValueAnimator.ofFloat(0f, pathMeasure.length)
                    animator.duration = 800
                    animator.interpolator = AccelerateInterpolator()
                    
                    animator.addUpdateListener { valueAnimator ->
                        val position = valueAnimator.animatedValue as Float
                        val coords = floatArrayOf(0f, 0f)
                        pathMeasure.getPosTan(position, coords, null)
                        // Half of viewSize is subtracted so that the image's centre, not its
                        // corner, follows the curve.
                        animatedView.x = coords[0] - viewSize / 2f
                        animatedView.y = coords[1] - viewSize / 2f
                    }
                    
                    // AddToCartAnimationListener is given the decor view, the flying image and the
                    // cart view to act on as the animation progresses.
                    animator.addListener(AddToCartAnimationListener(decorView, animatedView, activity, activity.binding.flShoppingCart))
                    animator.start()
                }
                // The result message is toasted on both success and failure.
                Toaster.show(message as CharSequence?)
            }
            2 -> {
                val count = p1 as Int
                if (count > 0) {
                    activity.binding.tvCartCount.visible()
                    // Counts above 99 show as 99+, so 150 reads 99+ and 7 reads 7. A count of zero
                    // or less hides the badge.
                    activity.binding.tvCartCount.text = if (count > 99) "99+" else count.toString()
                } else {
                    activity.binding.tvCartCount.gone()
                }
            }
            3 -> {
                val view = p1 as View
                activity.finish()
            }
            4 -> {
                val view = p1 as View
                activity.startActivity(Intent(activity, ShoppingCartActivity::class.java))
            }
            5 -> {
                val view = p1 as View
                val currentProduct = activity.productDetail
                // The spec dialog opens only when product details are loaded and list at least one
                // model; otherwise the click does nothing.
                if (currentProduct != null) {
                    val models = currentProduct.models
                    if (models != null && models.isNotEmpty()) {
                        // Kind 5 and the final branch differ only in the button label and the
                        // ShoppingPurchaseHandler kind they pass: 0 here, 1 there. Both read
                        // activity.productDetail again instead of passing the checked local.
                        CustomDialog.show(
                            SelectGoodsSpecBindingView(
                                activity.productDetail,
                                activity.bannerPosition,
                                activity.loadState,
                                "立即购买",
                                ShoppingPurchaseHandler(activity, 0)
                            )
                        ).setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(ResourceUtils.getColor(R.color.translucent))
                    }
                }
            }
            else -> {
                val view = p1 as View
                val currentProduct = activity.productDetail
                if (currentProduct != null) {
                    val models = currentProduct.models
                    // Any kind other than 0 to 5 lands here and needs the same loaded product with
                    // at least one model.
                    if (models != null && models.isNotEmpty()) {
                        CustomDialog.show(
                            SelectGoodsSpecBindingView(
                                activity.productDetail,
                                activity.bannerPosition,
                                activity.loadState,
                                "加入购物车",
                                ShoppingPurchaseHandler(activity, 1)
                            )
                        ).setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(ResourceUtils.getColor(R.color.translucent))
                    }
                }
            }
        }
        // Unit is returned for every kind, so callers get no value back from this handler.
        return Unit
    }
}
