package com.cs.cachito.shop

import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.addOrder
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.row
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingOrderDetailActivity
import com.cs.cachito.ui.activity.ShoppingOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order list by status, paged from the server; a row opens the order detail. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    @get:Rule
    val backend = TestBackend()

    private lateinit var first: String
    private lateinit var second: String

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend)
        first = addOrder(backend)
        second = addOrder(backend)
    }

    @Test
    fun orderListShowsTheOrdersByStatusAndOpensADetail() {
        val activity = Robolectric.buildActivity(ShoppingOrderListActivity::class.java).setup().get()
        // Five status tabs, the first labelled 全部.
        assertEquals(5, activity.binding.tabLayout.tabCount)
        assertEquals("全部", activity.binding.tabLayout.getTabAt(0)!!.text)

        // The list lives in the first tab's page and may not exist yet, so the lookup repeats each
        // time and a null list counts as 0 rows.
        val list = { activity.findViewById<RecyclerView>(R.id.rv_order) }
        waitUntil("orders") { (list()?.adapter?.itemCount ?: 0) >= 2 }
        // The first tab asks for page 1 with a page size of 20 and orderStatus=-1; both orders fit
        // on that page.
        assertTrue(requests(backend, "GET /cachito/cachito/api/user/order/list?pageInfo.currentPage=1&pageInfo.pageSize=20&orderStatus=-1").isNotEmpty())

        // newest first
        tap(row(list()!!, 0))
        val intent = nextStarted(activity)!!
        assertEquals(ShoppingOrderDetailActivity::class.java.name, intent.component!!.className)
        // second was created after first, so it is the order at row 0.
        assertEquals(second, intent.getStringExtra("orderNo"))
    }
}
