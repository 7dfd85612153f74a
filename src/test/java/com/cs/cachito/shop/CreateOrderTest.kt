package com.cs.cachito.shop

import com.cs.cachito.TestBackend
import com.cs.cachito.data.OrderGoodsItem
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.openPayOrder
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Create the order; a points-only order is paid with points and goes to the order list. */
@RunWith(RobolectricTestRunner::class)
class CreateOrderTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend)
        backend.server().accounts[ACCOUNT]!!.addProperty("integral", 500.0)
    }

    @Test
    fun aPointsOrderIsCreatedAndOpensTheOrderList() {
        // A points product priced at 300 points.
        val activity = openPayOrder(2, OrderGoodsItem(0L, 4L, "润滑液", 41L, "100ml", 1, "", 300.0))
        assertEquals("积分300", activity.binding.productSumPrice.text.toString())
        assertEquals("立即兑换", activity.binding.rightNowBuyBtn.text.toString())
        // totalPrice holds the loaded balance of 500; the order is placed only once it has
        // arrived.
        waitUntil("points") { activity.totalPrice == 500.0 }

        tap(activity.binding.rightNowBuyBtn)

        waitUntil("order list") { activity.isFinishing }
        assertEquals(ShoppingOrderListActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertTrue(requests(backend, "POST /cachito/cachito/api/order/create").isNotEmpty())
        val order = backend.server().order.orders.single()
        // These are the status and pay type the server stores for an order settled with points.
        assertEquals(2, order.get("orderStatus").asInt)
        assertEquals(3, order.get("payType").asInt)
        // 500 − 300 = 200 points left.
        assertEquals(200.0, backend.server().accounts[ACCOUNT]!!.get("integral").asDouble, 0.0)
        // No payment pre-order is made, because points alone settle the order.
        assertTrue(requests(backend, "POST /cachito/cachito/api/pay/preOrder").isEmpty())
    }
}
