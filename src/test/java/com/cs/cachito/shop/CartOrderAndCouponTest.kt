package com.cs.cachito.shop

import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend.obj
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingCartActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * The cart's rules: items off sale or out of stock go last, unchecked; the coupon taken is the one with the largest
 * discount whose threshold the selected items reach (shown in the totals, handed to the pay-order screen).
 */
@RunWith(RobolectricTestRunner::class)
class CartOrderAndCouponTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        // 加热版 (model 22) is off sale, 紫色 (model 12) has no stock, 白色 (model 31, 159 元) can be bought; all three checked
        backend.server().shop.carts[ACCOUNT] = Collections.synchronizedList(arrayListOf<JsonObject>(
            obj("id", 8L, "productId", 2L, "modelId", 22L, "quantity", 1, "checked", true),
            obj("id", 9L, "productId", 1L, "modelId", 12L, "quantity", 1, "checked", true),
            obj("id", 7L, "productId", 3L, "modelId", 31L, "quantity", 1, "checked", true)))
        // the user holds 满100减20, 满200减50 and 无门槛减10
        for (couponId in 1..3) backend.server().shop.userCoupons.add(
            obj("id", 900 + couponId, "couponId", couponId, "userId", ACCOUNT, "status", 1, "receiveTime", "2026-01-01 00:00:00"))
    }

    @Test
    fun unbuyableItemsGoLastUncheckedAndTheBestReachableCouponIsTaken() {
        val activity = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        waitUntil("cart list") { activity.adapter.items.size == 3 }

        // Buyable items come first; the two unbuyable ones keep their server order, 22 before 12.
        assertEquals(listOf(31L, 22L, 12L), activity.adapter.items.map { it.modelId })
        // The server has all three checked; the app unchecks the ones that can't be bought.
        assertEquals(listOf(true, false, false), activity.adapter.items.map { it.checked })
        // 159 元 selected: 满200减50 is out of reach, 满100减20 beats 无门槛减10
        assertEquals("-\uffe520", activity.binding.tvCouponDiscount.text.toString())

        tap(activity.binding.btnSubmit)
        val coupon = nextStarted(activity)!!.getParcelableExtra<CouponInfo>("auto_select_coupon")!!
        // Coupon 1 is 满100减20: 159 reaches 100 but not 200, and 20 beats 10.
        assertEquals(1, coupon.couponId)
        assertEquals(20.0, coupon.discount, 0.0)
    }
}
