package com.cs.cachito.device

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.utils.MMKVUtil
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** What the device-control tests share: a signed-in user, Bluetooth granted and on, the screen opened as the home list opens it. */
object DeviceScreen {
    const val USER = "13800000001"

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun signIn(backend: TestBackend) {
        backend.account(USER, "secret1")
        // Only the account is stored as the signed-in user here.
        MMKVUtil.userAccount = USER
    }

    fun bluetoothOn(): BluetoothAdapter {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        // Must run before the log is cleared and before any screen opens, or an earlier test's
        // advertiser would be reused.
        forgetEarlierRadio()
        ShadowLog.clear()
        return adapter
    }

    /**
     * The app keeps one advertiser helper per process; a test starts a fresh process state, so the adapter and advertisers
     * an earlier test's screen left in it are dropped (as a new app process would not have them).
     */
    private fun forgetEarlierRadio() {
        val helper = BleAdvertiserHelper::class.java
        for (name in listOf("sxBleAdvertiser", "pjBleAdvertiser", "wdBleAdvertiser", "allStopBleAdvertiser", "mBluetoothAdapter")) {
            // These fields are static: set(null, null) needs no instance. getDeclaredField throws
            // if one is renamed, which fails the test early.
            helper.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Opens the control screen with the extras the home device list passes. */
    fun open(deviceId: Int, name: String): DeviceControlActivity {
        val intent = Intent(app, DeviceControlActivity::class.java).putExtra("deviceId", deviceId).putExtra("name", name)
        val activity = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    inline fun <reified F : Fragment> fragment(activity: DeviceControlActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first()

    /**
     * This runs only what is already due; it does not move the looper clock.
     */
    fun idle() = ShadowLooper.idleMainLooper()

    /** Lets the app's click debounce (500 ms, shared by all views) pass, as a user's next tap would. */
    fun afterDebounce() {
        // Both clocks pass the 500 ms debounce: real time by sleeping, the looper's by idleFor.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Idles the main looper until [done] holds (work runs on IO threads and the backend), at most [ms]. */
    fun waitUntil(ms: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(40)
        }
        idle()
        // A last check after the deadline. It returns false rather than asserting, so callers can
        // add their own message.
        return done()
    }

    /** Every advertisement the app put on air, as the service UUID it carries (command with id and checksum), oldest first. */
    fun advertised(): List<String> = ShadowLog.getLogs()
        .filter { it.tag.startsWith("BLEAdvertise-") && it.msg.startsWith("最终命令(含校验和): ") }
        .map { it.msg.removePrefix("最终命令(含校验和): ").lowercase() }

    /** The last advertisement the advertiser holds. */
    fun lastAdvertisedUuid(adapter: BluetoothAdapter): String? =
        shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData?.serviceUuids?.firstOrNull()?.toString()

    /** True when [uuid] carries [command] (its `**` / `####` filled in, checksum appended). */
    fun carries(uuid: String, command: String): Boolean {
        val plain = uuid.replace("-", "").lowercase()
        val template = command.replace("-", "").lowercase()
        if (plain.length != template.length + 2) return false
        return template.indices.all { template[it] == '*' || template[it] == '#' || template[it] == plain[it] }
    }

    fun waitForAdvertised(command: String, ms: Long = 30_000): Boolean = waitUntil(ms) { advertised().any { carries(it, command) } }

    /** A finger drags [view] (a CustomSeekBar) to [fraction] of its length and lets go. */
    fun drag(view: View, fraction: Float) {
        // A view never laid out gets 1000x60, so the fraction maps to pixels: 0.5 lands at x =
        // 500.
        if (view.width == 0) view.layout(0, 0, 1000, 60)
        val x = view.width * fraction
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // UP lands 50 ms later at the same point: a tap with no movement, so progress jumps
        // straight to that spot.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun requests(backend: TestBackend, path: String): List<String> =
        backend.server().received.filter { it.substringBefore('\n').contains(path) }
}
