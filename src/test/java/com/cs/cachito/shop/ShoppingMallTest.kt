package com.cs.cachito.shop

import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend.obj
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.hasText
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingMallActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/** The mall as home opens it: two product tabs, the list from /product/list, the cart badge. */
@RunWith(RobolectricTestRunner::class)
class ShoppingMallTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        // one item already in the user's cart
        backend.server().shop.carts[ACCOUNT] = Collections.synchronizedList(arrayListOf<JsonObject>(
            obj("id", 7L, "productId", 3L, "modelId", 31L, "quantity", 1, "checked", true)))
    }

    @Test
    fun mallShowsTwoProductTabsTheProductListAndTheCartBadge() {
        // The tabs are checked at once; the product list arrives later from the backend.
        val activity = Robolectric.buildActivity(ShoppingMallActivity::class.java).setup().get()

        assertEquals(2, activity.binding.tabLayout.tabCount)
        assertEquals("商品", activity.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals("积分兑换", activity.binding.tabLayout.getTabAt(1)!!.text)

        // Waits for a row and for the text 示空4, so the list has been bound and not just sized.
        waitUntil("product list") {
            (activity.findViewById<RecyclerView>(R.id.rv_product)?.adapter?.itemCount ?: 0) > 0 && hasText(activity, "示空4")
        }
        // Matched by its parts, so neither the order of the query nor its other fields matter.
        assertTrue(requests(backend, "GET /cachito/product/list").any { it.contains("pageInfo.currentPage=1") && it.contains("categoryId=1") })
        assertTrue(hasText(activity, "￥299起"))

        // The badge counts the one cart item set up above.
        waitUntil("cart badge") { activity.binding.tvCartCount.text.toString() == "1" }
    }
}
