package com.cs.cachito.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.openProduct
import com.cs.cachito.shop.ShopTestSupport.row
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The spec dialog: choose a spec and a quantity; the price takes the best coupon that applies. */
@RunWith(RobolectricTestRunner::class)
class SpecDialogTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = signIn(backend)

    @Test
    fun choosingSpecAndQuantityShowsThePriceAfterTheBestCoupon() {
        val activity = openProduct(1)
        // 299 / 319 less the best coupon (满200减50)
        assertEquals("￥249 - 269", activity.binding.productPrice.text.toString())

        tap(activity.binding.btnBuyNow)

        // The dialog's views live in the decor view and appear only after the tap, hence the
        // lookup each time.
        val price = { activity.window.decorView.findViewById<TextView>(R.id.tv_price) }
        waitUntil("spec dialog") { price() != null }
        // The first spec is shown: 299 less 50 gives 249.
        assertEquals("￥249", price()!!.text.toString())


        tap(activity.window.decorView.findViewById<android.view.View>(R.id.iv_quantity_plus)!!)
        // One tap on plus raises the quantity from 1 to 2.
        assertEquals("2", activity.window.decorView.findViewById<TextView>(R.id.tv_quantity)!!.text.toString())
        assertEquals(0, activity.bannerPosition)
        assertEquals(2, activity.loadState)
    }
}
