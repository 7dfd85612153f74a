package com.cs.cachito.shop

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.addOrder
import com.cs.cachito.shop.ShopTestSupport.clickDialogButton
import com.cs.cachito.shop.ShopTestSupport.lastToast
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingOrderDetailActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The order detail: cancel a pending order; apply for after-sale on a shipped one; a refused cancel frees the screen. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        addAddress(backend)
    }

    private fun open(orderNo: String): ShoppingOrderDetailActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ShoppingOrderDetailActivity::class.java).putExtra("orderNo", orderNo)
        val activity = Robolectric.buildActivity(ShoppingOrderDetailActivity::class.java, intent).setup().get()
        // Waits until the shown order number equals the one asked for, so later asserts read this
        // order and not blank fields.
        waitUntil("order detail") { activity.binding.orderId.text.toString() == orderNo }
        return activity
    }

    /**
     * Reads the status as the backend stores it, not as the screen shows it.
     */
    private fun status(orderNo: String) =
        backend.server().order.orders.first { it.get("orderNo").asString == orderNo }.get("orderStatus").asInt

    @Test
    fun cancellingAPendingOrderAndApplyingForAfterSale() {
        val pending = addOrder(backend)
        val activity = open(pending)
        assertEquals("待付款", activity.binding.orderStatus.text.toString())
        assertEquals("未支付", activity.binding.payTime.text.toString())

        tap(activity.binding.btnCancel)
        clickDialogButton(activity, "确定")
        // Waits for the backend to change first, then for the screen to show the reloaded status.
        waitUntil("cancelled") { status(pending) == 5 }
        waitUntil("reloaded") { activity.binding.orderStatus.text.toString() == "已取消" }

        val shipped = addOrder(backend)
        backend.server().order.paid(shipped)
        backend.server().order.ship(shipped)
        val second = open(shipped)
        // The after-sale button is expected only on an order that has been paid and shipped.
        assertEquals(View.VISIBLE, second.binding.btnRefund.visibility)
        tap(second.binding.btnRefund)
        // The reason dialog is added to the decor view after the tap, so the test polls for it
        // instead of reading it at once.
        waitUntil("reason dialog") { second.window.decorView.findViewById<View>(R.id.et_content) != null }
        val reason = second.window.decorView.findViewById<EditText>(R.id.et_content)!!
        reason.setText("尺寸不合适")
        // the dialog's own confirm button (the page has one with the same id)
        val dialog = generateSequence(reason.parent as View?) { it.parent as? View }.first { it.findViewById<View>(R.id.btn_confirm) != null }
        tap(dialog.findViewById<View>(R.id.btn_confirm)!!)
        // The request is recorded first; the stored afterSaleStatus is awaited separately below.
        waitUntil("after-sale") { requests(backend, "POST /cachito/cachito/api/order/afterSale/create").isNotEmpty() }
        assertTrue(requests(backend, "POST /cachito/cachito/api/order/afterSale/create").single().contains("尺寸不合适"))
        waitUntil("after-sale stored") {
            backend.server().order.orders.first { it.get("orderNo").asString == shipped }.get("afterSaleStatus").asInt == 1
        }
    }

    @Test
    fun aCancelTheServerRefusesLeavesNoSpinner() {
        val pending = addOrder(backend)
        val activity = open(pending)
        backend.server().order.paid(pending)   // paid meanwhile on another phone

        // The screen still shows the order as pending, so it offers the cancel, which the backend
        // now refuses.
        tap(activity.binding.btnCancel)
        clickDialogButton(activity, "确定")
        waitUntil("refused") { lastToast() == "操作失败" }
        // Runs delayed main-looper work for a second, so the check sees a spinner that was left
        // shown, not one that is still closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A null instance also counts as no spinner.
        assertFalse(WaitDialog.getInstance()?.isShow == true)
    }
}
