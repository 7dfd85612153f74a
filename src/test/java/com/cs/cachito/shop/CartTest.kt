package com.cs.cachito.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend.obj
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.clickDialogButton
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.row
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingCartActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** The cart: list (on sale and in stock first), quantity, spec, check, delete, totals. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        backend.server().shop.carts[ACCOUNT] = Collections.synchronizedList(arrayListOf<JsonObject>(
            // off sale first in the server's list, it must go last
            obj("id", 8L, "productId", 2L, "modelId", 22L, "quantity", 1, "checked", true),
            obj("id", 7L, "productId", 1L, "modelId", 11L, "quantity", 1, "checked", true)))
        // the second spec of product 1 (紫色, 319) back in stock
        backend.server().shop.model(12L)!![1].addProperty("inventory", 5)
    }

    @Test
    fun cartListsChangesQuantityChecksAndDeletes() {
        val activity = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        waitUntil("cart list") { activity.adapter.items.size == 2 }
        assertEquals(7L, activity.adapter.items[0].id)
        // The off-sale line arrives checked and is unchecked by the app.
        assertFalse(activity.adapter.items[1].checked)
        // The subtotal counts checked lines only: 1 × 299.
        assertEquals("￥299", activity.binding.tvSubtotal.text.toString())

        tap(row(activity.binding.rvData, 0).findViewById<android.view.View>(R.id.iv_quantity_plus)!!)
        waitUntil("quantity 2") { (row(activity.binding.rvData, 0).findViewById<TextView>(R.id.tv_quantity)!!).text.toString() == "2" }
        assertTrue(requests(backend, "POST /cachito/cachito/api/shoppingcart/edit").isNotEmpty())
        assertEquals(2, backend.server().shop.carts[ACCOUNT]!!.first { it.get("id").asLong == 7L }.get("quantity").asInt)
        // 2 × 299 = 598.
        assertEquals("￥598", activity.binding.tvSubtotal.text.toString())

        // change the spec: the spec dialog over the product's models, 紫色 picked, confirmed
        tap(row(activity.binding.rvData, 0).findViewById<android.view.View>(R.id.tv_goods_spec)!!)
        val specs = { activity.window.decorView.findViewById<RecyclerView>(R.id.rv_spec) }
        // The count of 2 means both models of product 1 have loaded, not just the dialog.
        waitUntil("spec dialog") { specs() != null && specs()!!.adapter!!.itemCount == 2 }
        // Row 1 is 紫色, which is only selectable because setUp restored its stock.
        tap(row(specs()!!, 1))
        clickDialogButton(activity, "确定")
        waitUntil("spec changed") { activity.adapter.items[0].modelId == 12L }
        assertEquals(12L, backend.server().shop.carts[ACCOUNT]!!.first { it.get("id").asLong == 7L }.get("modelId").asLong)
        assertEquals("紫色", row(activity.binding.rvData, 0).findViewById<TextView>(R.id.tv_goods_spec)!!.text.toString())
        // 2 × 319 = 638: the quantity survives the spec change.
        assertEquals("￥638", activity.binding.tvSubtotal.text.toString())

        tap(row(activity.binding.rvData, 0).findViewById<android.view.View>(R.id.iv_check)!!)
        waitUntil("unchecked") { !activity.adapter.items[0].checked }
        assertTrue(requests(backend, "POST /cachito/cachito/api/shoppingcart/check").isNotEmpty())
        assertFalse(backend.server().shop.carts[ACCOUNT]!!.first { it.get("id").asLong == 7L }.get("checked").asBoolean)
        // With the only buyable line unchecked, the total drops to ￥0.
        assertEquals("￥0", activity.binding.tvTotal.text.toString())

        tap(row(activity.binding.rvData, 1).findViewById<android.view.View>(R.id.iv_delete)!!)
        waitUntil("deleted") { activity.adapter.items.size == 1 }
        assertEquals(listOf(7L), backend.server().shop.carts[ACCOUNT]!!.map { it.get("id").asLong })
    }
}
