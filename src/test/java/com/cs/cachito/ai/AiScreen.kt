package com.cs.cachito.ai

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.ext.setUserToken
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** What the AI tests share: a signed-in user, Bluetooth on, waiting for the backend round trips, finding and tapping views. */
object AiScreen {
    const val USER = "13800000088"

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun signIn(backend: TestBackend) {
        setUserToken(backend.account(USER, "secret8"))
        setUserAccount(USER)
    }

    fun bluetoothOn() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        // Clearing the log here means advertised() only sees what this test's screens put on air.
        ShadowLog.clear()
    }

    inline fun <reified A : Activity> open(intent: Intent = Intent()): A {
        // setClass lets callers pass an Intent that carries only extras.
        val activity = Robolectric.buildActivity(A::class.java, intent.setClass(app, A::class.java)).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [seconds] of main-thread time pass (animations, delayed posts). */
    fun pass(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** Runs the main looper until [done] holds (requests run on IO threads and answer on the main thread). */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        // This is wall-clock time, because requests run on real threads that the paused looper
        // clock does not move.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            // The sleep gives the IO threads time to answer before the next idle.
            Thread.sleep(20)
        }
        // One more idle and check after the deadline, so an answer that lands just at the end
        // still counts.
        idle()
        assertTrue("timed out waiting for $what", done())
    }

    /** A user's tap: the app's debounced click handlers drop taps closer than 500 ms to the previous one. */
    fun tap(view: View) {
        // 550 ms is above the 500 ms debounce, so this tap is never taken for a repeat of the last
        // one.
        Thread.sleep(550)
        view.performClick()
        idle()
    }

    fun findText(root: View, text: String): View? {
        // Hidden subtrees are skipped, so an invisible copy of the text is never matched.
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps what shows [text] on the activity's window (DialogX and the popups draw there); a list row through its list. */
    fun tapText(activity: Activity, text: String) {
        var view: View? = null
        waitUntil("\"$text\" on screen") { view = findText(activity.window.decorView, text); view != null }
        Thread.sleep(550)
        // Climbs to the nearest ancestor with a click listener, stopping below an AdapterView, so
        // the tap lands where a finger's would.
        var row: View = view!!
        while (row.parent is View && row.parent !is AdapterView<*>) {
            if (row.hasOnClickListeners()) break
            row = row.parent as View
        }
        val list = row.parent
        if (list is AdapterView<*>) {
            // the finger goes down on the row first: DialogX's menus drop a click when the menu moved since that touch
            val now = SystemClock.uptimeMillis()
            val x = row.left + row.width / 2f
            val y = row.top + row.height / 2f
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            // CANCEL rather than UP, so the touch itself triggers no click; performItemClick below
            // does the one click.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0))
            val position = list.getPositionForView(row)
            list.performItemClick(row, position, list.getItemIdAtPosition(position))
        } else {
            row.performClick()
        }
        idle()
    }

    /** The texts a RecyclerView shows, row by row. */
    fun rows(list: RecyclerView): List<String> {
        // A fixed 1080x4000 layout makes the list bind and attach its rows; without it childCount
        // can stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Empty texts are dropped, so joined rows have no doubled spaces.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Requests the stand-in received whose "METHOD /path" line contains [path]. */
    fun requests(backend: TestBackend, path: String): List<String> =
        synchronized(backend.server().received) { backend.server().received.filter { it.substringBefore('\n').contains(path) } }

    /** Every advertisement the app put on air (command with id and checksum), oldest first. */
    fun advertised(): List<String> = ShadowLog.getLogs()
        .filter { it.tag.startsWith("BLEAdvertise-") && it.msg.startsWith("最终命令(含校验和): ") }
        .map { it.msg.removePrefix("最终命令(含校验和): ").lowercase() }

    /** True when [sent] carries [command] (its `**` / `####` filled in, checksum appended). */
    fun carries(sent: String, command: String): Boolean {
        val plain = sent.replace("-", "").lowercase()
        val template = command.replace("-", "").lowercase()
        // The sent value is two hex digits longer, for the checksum byte. For example,
        // "710003**-1F00-####-0000-0000000000" is 30 digits without dashes, so only 32-digit
        // values can match.
        if (plain.length != template.length + 2) return false
        return template.indices.all { template[it] == '*' || template[it] == '#' || template[it] == plain[it] }
    }
}
