package com.cs.cachito.shop

import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.shop.ShopTestSupport.ACCOUNT
import com.cs.cachito.shop.ShopTestSupport.addAddress
import com.cs.cachito.shop.ShopTestSupport.clickDialogButton
import com.cs.cachito.shop.ShopTestSupport.lastToast
import com.cs.cachito.shop.ShopTestSupport.nextStarted
import com.cs.cachito.shop.ShopTestSupport.requests
import com.cs.cachito.shop.ShopTestSupport.row
import com.cs.cachito.shop.ShopTestSupport.signIn
import com.cs.cachito.shop.ShopTestSupport.tap
import com.cs.cachito.shop.ShopTestSupport.waitUntil
import com.cs.cachito.ui.activity.ShoppingAddAddressActivity
import com.cs.cachito.ui.activity.ShoppingAddressListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Addresses: the list, the form (refuses empty fields), add (city picker), edit, set default, delete. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        signIn(backend)
        // Two seeded addresses, so the list starts at 2 and the deletes below run 3, then 2, then
        // down to 0.
        addAddress(backend, "张三")
        addAddress(backend, "李四")
    }

    /**
     * These are the server's stored addresses for the signed-in account; !! fails the test if none
     * were ever stored.
     */
    private fun addresses() = backend.server().order.addresses[ACCOUNT]!!

    @Test
    fun addressesAreListedEditedAndDeleted() {
        val listScreen = Robolectric.buildActivity(ShoppingAddressListActivity::class.java).setup()
        val list = listScreen.get()
        waitUntil("address list") { list.adapter.items.size == 2 }

        // a new address: the form refuses an empty name, then saves a filled one (region from the city picker)
        tap(list.binding.btnAdd)
        val addIntent = nextStarted(list)!!
        // addType 1 opens the form for a new address; the edit below opens it with 2.
        assertEquals(1, addIntent.getIntExtra("addType", 0))
        // The list is paused as it would be behind the form, so resuming it later fires the reload
        // waited for below.
        listScreen.pause()
        val addScreen = Robolectric.buildActivity(ShoppingAddAddressActivity::class.java, addIntent).setup()
        val add = addScreen.get()
        tap(add.binding.btnSubmit)
        assertEquals("请输入收件人姓名", lastToast())
        add.binding.etName.setText("赵六")
        add.binding.etPhone.setText("13700002222")
        tap(add.binding.btnSubmit)
        assertEquals("请选择地区", lastToast())
        tap(add.binding.layoutSelectAddress)
        // Confirming the city picker without scrolling takes its first entries, 北京市 北京市 东城区.
        clickDialogButton(add, "确定")
        assertEquals("北京市 北京市 东城区", add.binding.tvRegion.text.toString())
        add.binding.etAddressDetail.setText("长安街1号")
        tap(add.binding.btnSubmit)
        waitUntil("added") { addresses().size == 3 }
        assertTrue(requests(backend, "POST /cachito/cachito/api/user/shippingAddress/save").isNotEmpty())
        assertEquals("东城区", addresses().first { it.get("receiverName").asString == "赵六" }.get("districtName").asString)
        waitUntil("form closed") { add.isFinishing }
        // The form is driven through teardown before the list resumes, as when it closes over the
        // list.
        addScreen.pause().stop().destroy()
        listScreen.resume()
        waitUntil("list reloaded") { list.adapter.items.size == 3 }

        // edit the first one: new name, made default
        tap(row(list.binding.rvAddress, 0).findViewById<android.view.View>(R.id.editAddress)!!)
        val editIntent = nextStarted(list)!!
        assertEquals(2, editIntent.getIntExtra("addType", 0))
        listScreen.pause()
        val editScreen = Robolectric.buildActivity(ShoppingAddAddressActivity::class.java, editIntent).setup()
        val edit = editScreen.get()
        // The form is prefilled from the tapped row, whose city is 深圳市.
        assertEquals("深圳市", edit.city)
        edit.binding.etName.setText("王五")
        edit.binding.setDefaultSt.isChecked = true
        tap(edit.binding.btnSubmit)
        waitUntil("saved") { addresses().any { it.get("receiverName").asString == "王五" } }
        assertTrue(requests(backend, "POST /cachito/cachito/api/user/shippingAddress/edit").isNotEmpty())
        assertTrue(addresses().first { it.get("receiverName").asString == "王五" }.get("isDefault").asBoolean)
        waitUntil("form closed") { edit.isFinishing }
        editScreen.pause().stop().destroy()
        listScreen.resume()
        waitUntil("list reloaded") { list.adapter.items.any { it.receiverName == "王五" } }

        // delete one with a long press (the dialog shows on the list, the screen in front again)
        row(list.binding.rvAddress, 0).performLongClick()
        // The confirm dialog belongs to the list screen, so the button is looked up there.
        clickDialogButton(list, "确定")
        waitUntil("deleted") { addresses().size == 2 }
        waitUntil("list reloaded") { list.adapter.items.size == 2 }

        // the last ones too: the list empties
        repeat(2) { n ->
            row(list.binding.rvAddress, 0).performLongClick()
            clickDialogButton(list, "确定")
            // n = 0 leaves 1 item and n = 1 leaves 0, so the list ends empty.
            waitUntil("deleted") { list.adapter.items.size == 1 - n }
        }
    }
}
