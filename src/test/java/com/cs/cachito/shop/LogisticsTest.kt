package com.cs.cachito.shop

import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.addOrder
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingOrderDetailActivity
import com.cs.cachito.ui.activity.WuliuInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The logistics of a shipped order, from the order detail. */
@RunWith(RobolectricTestRunner::class)
class LogisticsTest {
    @get:Rule
    val backend = TestBackend()

    private lateinit var orderNo: String

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend)
        orderNo = addOrder(backend)
        // Paid and then shipped, in that order, so the detail shows the shipped status asserted
        // below.
        backend.server().order.paid(orderNo)
        backend.server().order.ship(orderNo)
    }

    @Test
    fun logisticsShowsTheShipmentAndItsTracks() {
        val detailIntent = android.content.Intent(RuntimeEnvironment.getApplication(), ShoppingOrderDetailActivity::class.java)
            .putExtra("orderNo", orderNo)
        val detail = Robolectric.buildActivity(ShoppingOrderDetailActivity::class.java, detailIntent).setup().get()
        // The tap below waits for the status text, so it acts on a loaded order and not on empty
        // fields.
        waitUntil("order detail") { detail.binding.orderStatus.text.toString() == "待收货" }

        tap(detail.binding.layoutWuliu)
        val intent = nextStarted(detail)!!
        assertEquals(WuliuInfoActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(WuliuInfoActivity::class.java, intent).setup().get()
        // expressNo stays empty until the shipping reply lands; every assert after this reads what
        // that reply filled in.
        waitUntil("shipping") { activity.expressNo.isNotEmpty() }
        // The express number is "SF" followed by the order number; for example, order 123 gives
        // SF123.
        assertEquals("SF$orderNo", activity.expressNo)
        assertEquals("待收货", activity.binding.shippingState.text.toString())
        assertTrue(activity.binding.tvExpressNo.text.contains("顺丰速运"))
        // A freshly shipped order is expected to show exactly one track row.
        assertEquals(1, activity.binding.wuliuList.adapter!!.itemCount)
    }
}
