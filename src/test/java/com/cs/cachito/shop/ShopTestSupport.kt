package com.cs.cachito.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.ext.setUserToken
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared steps of the shop tests: a signed-in user, waiting for the backend round trip, finding views. */
object ShopTestSupport {
    const val ACCOUNT = "13800138000"

    /**
     * Holds the token from the last signIn; shopPost and shopGet send it, so signIn must run
     * first.
     */
    private var token = ""

    /** Registers [ACCOUNT] on the stand-in and signs the app in as it (phone bound). */
    fun signIn(backend: TestBackend) {
        token = backend.account(ACCOUNT, "secret")
        setUserToken(token)
        setUserAccount(ACCOUNT)
        setIsBindMobile(true)
    }

    /** Calls the shop API as the signed-in user would (to set up addresses and orders); returns the reply's data. */
    fun shopPost(backend: TestBackend, path: String, body: Any): com.google.gson.JsonElement? {
        // Paths passed here start with /cachito/api, so the URL becomes
        // origin/cachito/cachito/api/..., the same prefix the recorded app requests show.
        val connection = java.net.URL(backend.server().origin + "/cachito" + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Cookie", "SESS=$token; user_id=$ACCOUNT")
        connection.outputStream.use { it.write(com.cs.cachito.backend.Backend.GSON.toJson(body).toByteArray()) }
        val reply = com.google.gson.JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        // Any reply code other than 0 fails the setup, with the whole reply as the message.
        check(reply.get("code").asInt == 0) { reply.toString() }
        return reply.get("data")
    }

    fun shopGet(backend: TestBackend, pathAndQuery: String): com.google.gson.JsonElement? {
        val connection = java.net.URL(backend.server().origin + "/cachito" + pathAndQuery).openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Cookie", "SESS=$token; user_id=$ACCOUNT")
        val reply = com.google.gson.JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        check(reply.get("code").asInt == 0) { reply.toString() }
        return reply.get("data")
    }

    /** An address of the user, made default. */
    fun addAddress(backend: TestBackend, name: String = "张三") {
        shopPost(backend, "/cachito/api/user/shippingAddress/save", mapOf("shippingAddress" to mapOf(
            "id" to -1, "receiverName" to name, "receiverPhone" to "13900001111", "provinceName" to "广东省",
            "cityName" to "深圳市", "districtName" to "南山区", "addressDetail" to "科技园1号", "isDefault" to true)))
    }

    /** An unpaid order of one MB mini (model 31) to the user's first address; returns its number. */
    fun addOrder(backend: TestBackend): String {
        // Takes the first stored address, so addAddress must run before this; if the account has
        // no addresses, the call throws.
        val addressId = backend.server().order.addresses[ACCOUNT]!![0].get("id").asInt
        return shopPost(backend, "/cachito/api/order/create", mapOf("shippingAddressId" to addressId,
            "orderItems" to listOf(mapOf("productId" to 3, "productModelId" to 31, "quantity" to 1))))!!
            .asJsonObject.get("orderNo").asString
    }

    /** Runs the main looper until [done] holds (requests run on IO and answer on the main thread). */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        // The wait is bounded by wall-clock time because the requests run on IO threads, outside
        // the paused main looper.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // A last idle and check after the deadline, so a result that lands during the final sleep
        // still counts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out waiting for $what", done())
    }

    /** Requests the stand-in received whose "METHOD /path" line starts with [prefix]. */
    fun requests(backend: TestBackend, prefix: String): List<String> =
        synchronized(backend.server().received) { backend.server().received.filter { it.startsWith(prefix) } }

    /** The product page as the mall opens it, loaded. */
    fun openProduct(productId: Int): com.cs.cachito.ui.activity.ShoppingDetailProductActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.cs.cachito.ui.activity.ShoppingDetailProductActivity::class.java)
            .putExtra("productId", productId)
        val activity = org.robolectric.Robolectric.buildActivity(com.cs.cachito.ui.activity.ShoppingDetailProductActivity::class.java, intent).setup().get()
        waitUntil("product detail") { activity.productDetail != null && activity.binding.btnBuyNow.visibility == View.VISIBLE }
        return activity
    }

    /** A user's tap: the app's click handlers drop taps closer than 500 ms to the previous one. */
    fun tap(view: View) {
        // Sleeps past the 500 ms window, so two taps in a row both register.
        Thread.sleep(550)
        view.performClick()
        // Runs whatever the click posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the button of the dialog on screen (DialogX draws in the activity's decor view) showing [text]. */
    fun clickDialogButton(activity: Activity, text: String) {
        var button: View? = null
        waitUntil("dialog button $text") {
            button = findText(activity.window.decorView, text)
                ?: org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { findText(it, text) }
            button != null
        }
        tap(button!!)
    }

    /** The pay-order screen as the product page or the cart opens it, with its first price computed. */
    fun openPayOrder(productType: Int, vararg goods: com.cs.cachito.data.OrderGoodsItem): com.cs.cachito.ui.activity.ShoppingPayOrderActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.cs.cachito.ui.activity.ShoppingPayOrderActivity::class.java)
            .putExtra("product_type", productType)
            .putParcelableArrayListExtra("cart_goods_list", arrayListOf(*goods))
        val activity = org.robolectric.Robolectric.buildActivity(com.cs.cachito.ui.activity.ShoppingPayOrderActivity::class.java, intent).setup().get()
        // Waits for both the shown sum and a positive buyReq.orderPrice.
        waitUntil("order priced") { activity.binding.productSumPrice.text.isNotEmpty() && activity.buyReq.orderPrice > 0 }
        return activity
    }

    /**
     * Product 3, model 31, the same pair that addOrder and the cart setup use.
     */
    fun mbMini(quantity: Int = 1) = com.cs.cachito.data.OrderGoodsItem(0L, 3L, "MB mini", 31L, "白色", quantity, "", 159.0)

    /** Hands the result a picker screen set back to the screen that launched it. */
    fun returnResult(from: Activity, to: Activity, launched: Intent) {
        waitUntil("result set") { from.isFinishing }
        // Robolectric does not deliver a finished activity's result to its caller by itself; this
        // hands the result over.
        shadowOf(to).receiveResult(launched, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        // Children are searched from last to first, so the topmost of overlapping views wins, such
        // as a dialog drawn over the page.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every TextView under [root] (dialogs of DialogX live in the activity's decor view). */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Only VISIBLE text views are collected, but the children of a hidden parent are still
            // walked.
            if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun hasText(activity: Activity, text: String) = texts(activity.window.decorView).any { it.contains(text) }

    /** The item view at [position] of a RecyclerView, scrolled into view and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // The list is measured and laid out by hand at 1080 x 1920, so its rows are bound before
        // the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // a layout manager that ignores scrollToPosition (FlexboxLayoutManager): scroll down as a finger would
        for (i in 0 until position) {
            if (list.findViewHolderForAdapterPosition(position) != null) break
            list.scrollBy(0, 1920)
        }
        // Throws if the row is still not bound after position scroll steps.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
