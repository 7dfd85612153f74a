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

    /** Registers [ACCOUNT] on the stand-in and signs the app in as it (phone bound). */
    fun signIn(backend: TestBackend) {
        val token = backend.account(ACCOUNT, "secret")
        setUserToken(token)
        setUserAccount(ACCOUNT)
        setIsBindMobile(true)
    }

    /** Runs the main looper until [done] holds (requests run on IO and answer on the main thread). */
    fun waitUntil(what: String, timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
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
        Thread.sleep(550)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every TextView under [root] (dialogs of DialogX live in the activity's decor view). */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun hasText(activity: Activity, text: String) = texts(activity.window.decorView).any { it.contains(text) }

    /** The item view at [position] of a RecyclerView, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
