package com.cs.cachito.shop

import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.lastToast
import com.cs.cachito.shop.ShopTestSupport.mbMini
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

/** Paying asks /pay/preOrder and WeChat; the stand-in leaves the order unpaid and the app says so. */
@RunWith(RobolectricTestRunner::class)
class PayTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend)
    }

    @Test
    fun aWeChatPaymentThatDoesNotGoThroughLeavesTheOrderUnpaid() {
        val activity = openPayOrder(1, mbMini())
        // The default address arrives from a request, so buying waits until shippingAddressId is
        // no longer 0.
        waitUntil("address") { activity.buyReq.shippingAddressId != 0 }

        tap(activity.binding.rightNowBuyBtn)

        waitUntil("pay request") { requests(backend, "POST /cachito/cachito/api/pay/preOrder").isNotEmpty() }
        // The tap on buy created exactly one order; single() fails if there are none or more than
        // one.
        val order = backend.server().order.orders.single()
        assertTrue(requests(backend, "POST /cachito/cachito/api/pay/preOrder").single().contains(order.get("orderNo").asString))
        // The screen finishes on the pay result; the toast and the next screen are read only after
        // that.
        waitUntil("result") { activity.isFinishing }
        assertEquals("支付失败", lastToast())
        assertEquals(ShoppingOrderListActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        // 1 is the status the order keeps when the payment does not go through.
        assertEquals(1, order.get("orderStatus").asInt)
    }
}
