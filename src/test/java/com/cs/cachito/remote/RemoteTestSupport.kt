package com.cs.cachito.remote

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cs.cachito.App
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.ext.setUserToken
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Shared steps of the remote tests: two accounts, the radio, waiting for replies and polls, finding views. */
object RemoteTestSupport {
    /** The user of the app under test. */
    const val ACCOUNT = "13800138000"

    /** The partner on the other phone, who talks to the stand-in directly. */
    const val PARTNER = "13900139000"

    /** Signs the app in as [ACCOUNT], registers [PARTNER], grants the Bluetooth permissions and turns the radio on. */
    fun setUp(backend: TestBackend) {
        // Only the app signs in with a token. The partner is identified by the account field that
        // partnerPost adds.
        val token = backend.account(ACCOUNT, "secret")
        backend.account(PARTNER, "secret")
        setUserToken(token)
        setUserAccount(ACCOUNT)
        setIsBindMobile(true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        // Several advertisers run at once here, one per device, so the adapter must report support
        // for multiple advertisements.
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
    }

    /** The devices the home page loaded (the combo screens read them from the App). */
    fun devices(vararg items: DeviceItem) {
        (RuntimeEnvironment.getApplication() as App).setDeviceItems(items.toList())
    }

    /** The partner's phone calls the main API; returns the reply (code, message, data). */
    fun partnerPost(backend: TestBackend, path: String, body: Map<String, Any?>): com.google.gson.JsonObject {
        val connection = URL(backend.server().origin + "/api" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The partner's account is added last, so an "account" key in body is overwritten by
        // PARTNER.
        connection.outputStream.use { it.write(Backend.GSON.toJson(body + ("account" to PARTNER)).toByteArray()) }
        // HttpURLConnection throws on an error HTTP status, so only replies with a success status
        // are parsed. The app-level result is the reply's code field.
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    fun data(reply: com.google.gson.JsonObject): JsonElement? = reply.get("data")

    /** Runs the main looper, moving the clock on by [stepMs] each round (the screens poll on timers), until [done]. */
    fun waitUntil(what: String, stepMs: Long = 50, timeoutMs: Long = 30_000, done: () -> Boolean) {
        // The timeout is wall-clock time, separate from the looper clock that idleFor moves on.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (done()) return
            // Lets other threads, such as the HTTP server or a download, make progress between
            // rounds.
            Thread.sleep(20)
        }
        // One last idle and check before failing, so a condition met in the final round still
        // passes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out waiting for $what", done())
    }

    /** Requests the stand-in received whose "METHOD /path" line starts with [prefix], JSON bodies without whitespace. */
    fun requests(backend: TestBackend, prefix: String): List<String> =
        synchronized(backend.server().received) { backend.server().received.filter { it.startsWith(prefix) } }
            .map { it.substringBefore('\n') + " " + it.substringAfter('\n').replace(Regex("\\s"), "") }

    /** A user's tap: the app's click handlers drop taps closer than 500 ms to the previous one. */
    fun tap(view: View) {
        // 550 ms is just over the 500 ms gap the click handlers require.
        Thread.sleep(550)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger put on a slider at [fraction] of its length and lifted there. */
    fun slide(bar: View, fraction: Float) {
        // An unmeasured view is 0 by 0 and would map every touch to nothing, so it is laid out at
        // 600 by 600 first.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 600, 600)
        val x = 600 * fraction
        // y is counted from the bottom, so a bar that grows upward reads the same fraction (0.6
        // gives x 360, y 240).
        val y = 600 * (1 - fraction)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down time and event time are both 0.
            val event = MotionEvent.obtain(0, 0, action, x, y, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text view showing exactly [text] in the activity's window (DialogX draws its dialogs there too). */
    fun findText(activity: Activity, text: String): View? = findText(activity.window.decorView, text)

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        // Children are searched last first, so views drawn on top, such as dialogs, are found
        // before those beneath them.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the button of the dialog on screen showing [text]. */
    fun clickDialogButton(activity: Activity, text: String) {
        var button: View? = null
        // The lambda stores the view it found, so the wait and the tap use the same view.
        waitUntil("dialog button $text") { button = findText(activity, text); button != null }
        tap(button!!)
    }

    /** Types [text] into the input dialog on screen. */
    fun typeInDialog(activity: Activity, text: String) {
        var field: EditText? = null
        waitUntil("input dialog") { field = findEditText(activity.window.decorView); field != null }
        field!!.setText(text)
    }

    private fun findEditText(v: View): EditText? {
        if (v is EditText && v.isShown) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findEditText(v.getChildAt(i))?.let { return it }
        return null
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Every advertisement the phone put on air, oldest first, as its service UUID without dashes. The advertisers send
     * with startAdvertisingSet (the 8-argument form Robolectric's advertiser shadow does not record), and each logs the
     * command it puts on air (id and checksum filled in), so the log is what is read here.
     */
    fun advertised(): List<String> = ShadowLog.getLogs()
        .filter { it.tag.startsWith("BLEAdvertise-") && it.msg.startsWith("最终命令(含校验和): ") }
        .map { it.msg.removePrefix("最终命令(含校验和): ").replace("-", "").uppercase() }

    /** True once [command] was put on air (its `**` / `####` filled in, checksum appended). */
    fun wasAdvertised(command: String): Boolean {
        // ** and #### become one-character wildcards, and ".." takes the checksum byte. matches
        // needs the whole string: "710004**-0400-####-0302-4600000000" becomes 30 characters plus
        // 2, giving 32 hex digits, which is 16 bytes.
        val pattern = Regex(command.uppercase().replace("-", "").replace("*", ".").replace("#", ".") + "..")
        return advertised().any { pattern.matches(it) }
    }
}
