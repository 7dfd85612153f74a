package com.cs.cachito.shop

import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.clickDialogButton
import com.cs.cachito.shop.ShopTestSupport.mbMini
import com.cs.cachito.shop.ShopTestSupport.openPayOrder
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choose the pay method (微信 / 支付宝). */
@RunWith(RobolectricTestRunner::class)
class PayMethodTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend)
    }

    @Test
    fun choosingAlipayThenWeChat() {
        val activity = openPayOrder(1, mbMini())
        // 微信支付 is shown before any choice is made.
        assertEquals("微信支付", activity.binding.payType.text.toString())

        tap(activity.binding.rlPayType)
        clickDialogButton(activity, "支付宝")
        assertEquals("支付宝支付", activity.binding.payType.text.toString())
        // payType 2 goes with 支付宝 and 1 with 微信, as the two pairs of asserts show.
        assertEquals(2, activity.payType)

        tap(activity.binding.rlPayType)
        clickDialogButton(activity, "微信")
        assertEquals("微信支付", activity.binding.payType.text.toString())
        assertEquals(1, activity.payType)
    }
}
