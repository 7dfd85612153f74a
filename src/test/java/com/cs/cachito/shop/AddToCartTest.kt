package com.cs.cachito.shop

import android.view.View
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.lastToast
import com.cs.cachito.shop.ShopTestSupport.openProduct
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Add the chosen spec and quantity to the cart; the badge counts it. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = signIn(backend)

    @Test
    fun addingToCartStoresTheItemAndUpdatesTheBadge() {
        val activity = openProduct(3)
        tap(activity.binding.btnAddCart)
        // The spec dialog's views are not in the activity's binding, so they are looked up in the
        // window's decor view once the dialog is attached.
        waitUntil("spec dialog") { activity.window.decorView.findViewById<View>(R.id.btn_confirm) != null }
        // One tap on plus raises the starting quantity of 1 to the 2 asserted below.
        tap(activity.window.decorView.findViewById<android.view.View>(R.id.iv_quantity_plus)!!)
        tap(activity.window.decorView.findViewById<android.view.View>(R.id.btn_confirm)!!)

        waitUntil("cart saved") { backend.server().shop.carts[ACCOUNT]?.isNotEmpty() == true }
        // Model 31 is the spec preselected for product 3, and confirming without picking another
        // keeps it.
        val item = backend.server().shop.carts[ACCOUNT]!![0]
        assertEquals(31L, item.get("modelId").asLong)
        assertEquals(2, item.get("quantity").asInt)
        assertTrue(requests(backend, "POST /cachito/cachito/api/shoppingcart/save").isNotEmpty())
        waitUntil("toast") { lastToast() == "添加购物车成功" }

        // the fly-to-cart animation ends and the badge is refreshed
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The badge counts cart lines, not pieces: one line of quantity 2 shows "1".
        waitUntil("badge") { activity.binding.tvCartCount.text.toString() == "1" }
    }
}
