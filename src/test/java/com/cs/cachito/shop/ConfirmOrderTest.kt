package com.cs.cachito.shop

import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.mbMini
import com.cs.cachito.shop.ShopTestSupport.openPayOrder
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The confirm-order screen loads the default address and the points balance and prices the order. */
@RunWith(RobolectricTestRunner::class)
class ConfirmOrderTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend, "张三")
        addAddress(backend, "李四") // the default one
        backend.server().accounts[ACCOUNT]!!.addProperty("integral", 500.0)
    }

    @Test
    fun confirmOrderLoadsAddressPointsAndPrice() {
        val activity = openPayOrder(1, mbMini(2))
        // This is asserted without a wait: the sum comes from the goods passed in, before any
        // server reply.
        assertEquals("￥318", activity.binding.productSumPrice.text.toString())
        assertTrue(requests(backend, "POST /cachito/cachito/api/order/preCompute").isNotEmpty())

        waitUntil("default address") { activity.binding.userPhoneAndName.text.contains("李四") }
        assertTrue(activity.binding.userAddress.text.contains("科技园1号"))
        waitUntil("points") { activity.binding.jifenTv.text.toString() == "可抵扣积分数500" }
        // No coupon was claimed in setUp, so none is offered.
        assertEquals("暂无可用优惠券", activity.binding.youhuiTv.text.toString())
    }
}
