package com.cs.cachito.shop

import android.view.View
import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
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

/** "领取" claims the product's coupons and the coupon row refreshes. */
@RunWith(RobolectricTestRunner::class)
class CouponClaimTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = signIn(backend)

    @Test
    fun claimingCouponsOnTheProductPage() {
        val activity = openProduct(1)
        assertEquals(View.VISIBLE, activity.binding.rlYhqContent.visibility)
        assertTrue(activity.binding.tvYouhuiqDes.text.contains("满100减20"))

        tap(activity.binding.lingQuBtn)

        // Both coupons attached to product 1 become the user's.
        waitUntil("coupons claimed") { backend.server().shop.userCoupons.size == 2 }
        assertTrue(requests(backend, "GET /cachito/cachito/api/product/gainCoupon?productId=1").isNotEmpty())
        // the page asks for the detail again: the coupons are now the user's own
        waitUntil("coupons refreshed") { activity.productDetail!!.receivedUsableCoupons.size == 2 }
        // Claimed coupons leave the receivable list.
        assertTrue(activity.productDetail!!.receivableCoupons.isEmpty())
        // Two detail requests are made: the opening load and the reload after claiming.
        assertEquals(2, requests(backend, "GET /cachito/product/detail?productId=1").size)
        assertTrue(backend.server().shop.userCoupons.all { it.get("userId").asString == ACCOUNT })
    }
}
