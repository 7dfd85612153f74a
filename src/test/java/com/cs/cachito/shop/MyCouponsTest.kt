package com.cs.cachito.shop

import android.app.Activity
import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.shop.ShopTestSupport.hasText
import com.cs.cachito.shop.ShopTestSupport.row
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingQuanActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My coupons from the server, or the list passed in for choosing one. */
@RunWith(RobolectricTestRunner::class)
class MyCouponsTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        // Claims the coupons of product 1 for the user, so the list below has two coupons to show.
        ShopTestSupport.shopGet(backend, "/cachito/api/product/gainCoupon?productId=1")
    }

    @Test
    fun couponsComeFromTheServerOrArePassedInToChoose() {
        val mine = Robolectric.buildActivity(ShoppingQuanActivity::class.java).setup().get()
        // The list fills once the request answers on the main thread; the size 2 matches the two
        // names checked next.
        waitUntil("my coupons") { mine.adapter.items.size == 2 }
        assertEquals(setOf("满100减20", "满200减50"), mine.adapter.items.map { it.couponName }.toSet())

        // These are the loaded coupons, passed back in as the offered list; that screen must show
        // exactly these 2 without a wait.
        val offered = ArrayList(mine.adapter.items)
        val intent = Intent(RuntimeEnvironment.getApplication(), ShoppingQuanActivity::class.java)
            .putParcelableArrayListExtra("PreComputeDataCouponList", offered)
        val choose = Robolectric.buildActivity(ShoppingQuanActivity::class.java, intent).setup().get()
        assertEquals(2, choose.adapter.items.size)
        tap(row(choose.binding.rvCoupon, 1))
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        // Checked by id, the field that picks out which coupon the tap on row 1 chose.
        assertEquals(offered[1].id, shadowOf(choose).resultIntent.getParcelableExtra<CouponInfo>("result_coupon")!!.id)
    }
}
