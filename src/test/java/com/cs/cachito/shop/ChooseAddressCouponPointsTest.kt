package com.cs.cachito.shop

import com.cs.cachito.TestBackend
import com.cs.cachito.data.OrderGoodsItem
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.openPayOrder
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.returnResult
import com.cs.cachito.shop.ShopTestSupport.row
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingAddressListActivity
import com.cs.cachito.ui.activity.ShoppingQuanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Choose an address and a coupon from their lists, and use points. */
@RunWith(RobolectricTestRunner::class)
class ChooseAddressCouponPointsTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend, "张三")
        addAddress(backend, "李四")
        backend.server().accounts[ACCOUNT]!!.addProperty("integral", 500.0)
        // This claims product 1's coupons for the account before the screen opens, so the
        // pay-order screen can offer them.
        ShopTestSupport.shopGet(backend, "/cachito/api/product/gainCoupon?productId=1")
    }

    @Test
    fun choosingAddressCouponAndPointsRepricesTheOrder() {
        // A single item at 299, enough to reach the 200 threshold of 满200减50.
        val activity = openPayOrder(1, OrderGoodsItem(0L, 1L, "示空4 智能款", 11L, "粉色", 1, "", 299.0))
        waitUntil("coupons offered") { activity.binding.youhuiTv.text.toString() == "有可选优惠券" }

        // address: the list opens for a result, the user picks 张三
        tap(activity.binding.choiceAddress)
        val addressIntent = nextStarted(activity)!!
        assertEquals(ShoppingAddressListActivity::class.java.name, addressIntent.component!!.className)
        val list = Robolectric.buildActivity(ShoppingAddressListActivity::class.java, addressIntent).setup().get()
        waitUntil("addresses") { list.adapter.items.size == 2 }
        tap(row(list.binding.rvAddress, 0))
        // The list's result is delivered by hand, as the framework would on returning to the
        // pay-order screen.
        returnResult(list, activity, addressIntent)
        assertTrue(activity.binding.userPhoneAndName.text.contains("张三"))
        // The picked address's id is what goes into the order request.
        assertEquals(backend.server().order.addresses[ACCOUNT]!![0].get("id").asInt, activity.buyReq.shippingAddressId)

        // coupon: the list passed in, the user picks 满200减50
        tap(activity.binding.rlYouhui)
        val couponIntent = nextStarted(activity)!!
        assertEquals(ShoppingQuanActivity::class.java.name, couponIntent.component!!.className)
        val coupons = Robolectric.buildActivity(ShoppingQuanActivity::class.java, couponIntent).setup().get()
        // The coupon is found by its discount, not by its position, so the list's order doesn't
        // matter here.
        val best = coupons.adapter.items.indexOfFirst { it.discount == 50.0 }
        tap(row(coupons.binding.rvCoupon, best))
        returnResult(coupons, activity, couponIntent)
        assertEquals("满200减50", activity.binding.youhuiTv.text.toString())
        // 299 − 50 = 249.
        waitUntil("priced with coupon") { activity.binding.productSumPrice.text.toString() == "￥249" }

        // points: 500 points are 5 yuan
        tap(activity.binding.jifenTv)
        // 249 − 5 = 244, with 500 points worth 5 yuan.
        waitUntil("priced with points") { activity.binding.productSumPrice.text.toString() == "￥244" }
        // The request's JSON body is what follows the first line of the logged request.
        val priced = requests(backend, "POST /cachito/cachito/api/order/preCompute").last().substringAfter("\n")
        assertEquals(500.0, com.google.gson.JsonParser.parseString(priced).asJsonObject.get("integral").asDouble, 0.0)
    }
}
