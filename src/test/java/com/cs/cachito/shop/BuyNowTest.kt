package com.cs.cachito.shop

import android.view.View
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.data.OrderGoodsItem
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.openProduct
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingPayOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buy now opens the pay-order screen with the chosen item. */
@RunWith(RobolectricTestRunner::class)
class BuyNowTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = signIn(backend)

    @Test
    fun buyNowOpensThePayOrderScreenWithTheChosenItem() {
        val activity = openProduct(3)
        // Buy now goes through the same spec dialog as add to cart.
        tap(activity.binding.btnBuyNow)
        waitUntil("spec dialog") { activity.window.decorView.findViewById<View>(R.id.btn_confirm) != null }
        tap(activity.window.decorView.findViewById<android.view.View>(R.id.btn_confirm)!!)

        var intent: android.content.Intent? = null
        // The first intent seen is kept, so a later poll cannot replace it with null or another
        // screen.
        waitUntil("pay-order screen") { intent = intent ?: nextStarted(activity); intent != null }
        assertEquals(ShoppingPayOrderActivity::class.java.name, intent!!.component!!.className)
        // Here it is 1; the points order in CreateOrderTest opens the same screen with 2.
        assertEquals(1, intent!!.getIntExtra("product_type", 0))
        val goods = intent!!.getParcelableArrayListExtra<OrderGoodsItem>("cart_goods_list")!!
        assertEquals(1, goods.size)
        assertEquals(31L, goods[0].modelId)
        // Confirming without touching the quantity keeps the default of 1.
        assertEquals(1, goods[0].quantity)
        // the product's coupon (无门槛减10元) is claimed on the way and chosen
        assertEquals(10.0, intent!!.getParcelableExtra<com.cs.cachito.data.CouponInfo>("auto_select_coupon")!!.discount, 0.0)
    }
}
