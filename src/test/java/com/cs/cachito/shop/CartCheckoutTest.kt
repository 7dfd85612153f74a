package com.cs.cachito.shop

import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend.obj
import com.cs.cachito.data.OrderGoodsItem
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.lastToast
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.row
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingCartActivity
import com.cs.cachito.ui.activity.ShoppingPayOrderActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** Checking out the cart takes the selected, on-sale, in-stock items to the pay-order screen. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        // The list is synchronized because the fake server changes it while the test reads it.
        backend.server().shop.carts[ACCOUNT] = Collections.synchronizedList(arrayListOf<JsonObject>(
            obj("id", 7L, "productId", 3L, "modelId", 31L, "quantity", 2, "checked", true),
            obj("id", 8L, "productId", 2L, "modelId", 22L, "quantity", 1, "checked", true)))
    }

    @Test
    fun checkoutSendsTheSelectedItemsAndAsksWhenNoneIsSelected() {
        val activity = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        waitUntil("cart list") { activity.adapter.items.size == 2 }

        tap(activity.binding.btnSubmit)
        // It is read straight after the tap with no wait: checkout opens the screen from the click
        // without a server round trip.
        val intent = nextStarted(activity)!!
        assertEquals(ShoppingPayOrderActivity::class.java.name, intent.component!!.className)
        val goods = intent.getParcelableArrayListExtra<OrderGoodsItem>("cart_goods_list")!!
        // Model 22 is checked on the server but off sale, so only model 31 is sent.
        assertEquals(listOf(31L), goods.map { it.modelId })
        // The cart line's id 7 travels with the goods, next to its model.
        assertEquals(7L, goods[0].cartItemId)
        // The quantity of 2 is taken from the stored cart line.
        assertEquals(2, goods[0].quantity)

        tap(row(activity.binding.rvData, 0).findViewById<android.view.View>(R.id.iv_check)!!)
        waitUntil("unchecked") { !activity.adapter.items[0].checked }
        tap(activity.binding.btnSubmit)
        assertEquals("您还没有选择商品哦", lastToast())
        // With nothing selected, only the toast shows and no screen opens.
        assertEquals(null, nextStarted(activity))
    }
}
