package com.cs.cachito.device

import android.content.pm.PackageManager
import android.view.View
import cn.com.heaton.blelibrary.ble.Ble
import com.cs.cachito.TestBackend
import com.cs.cachito.ota.Devices
import com.cs.cachito.ui.fragment.control.ControlManbuFragment
import com.cs.cachito.utils.ble.BLEConnect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Manbu PRO (26) over GATT: the connection state once the MB08 device connects, the emergency brake and the continuous-run seconds written to it. */
@RunWith(RobolectricTestRunner::class)
class ManbuControlTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * Expands a 16-bit UUID on the Bluetooth base UUID: "ffe1" becomes
     * 0000ffe1-0000-1000-8000-00805f9b34fb.
     */
    private fun uuid16(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    @After
    fun closeConnection() = BLEConnect.getInstance().release()

    @Test
    fun connectBrakeAndContinuousRun() {
        // a new process: no connection helper left from an earlier test's screen
        BLEConnect::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The BLE library's own singleton is cleared too; otherwise it would keep the earlier
        // test's context and callbacks.
        Ble::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        // The screen checks for Bluetooth LE before scanning; the shadow package manager does not
        // report it by default.
        shadowOf(DeviceScreen.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val activity = DeviceScreen.open(26, "漫步PRO")
        val screen = DeviceScreen.fragment<ControlManbuFragment>(activity)
        val state = { screen.binding.bleConnectStateTv.text.toString() }

        // the screen scans; the MB08 device shows up and accepts the connection
        assertTrue("no scan", DeviceScreen.waitUntil { shadowOf(Devices.adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() })
        val address = "C0:00:00:00:26:26"
        Devices.advertise(address, "MB08-2626")
        // Found but not yet accepted, the device shows as connecting.
        assertEquals("连接中", state())
        val device = Devices.accept(Devices.gatt(address),
            Devices.service(uuid16("ffe0"), uuid16("ffe1") to Devices.WRITE, uuid16("ffe2") to Devices.NOTIFY))
        assertTrue("state shows ${state()}", DeviceScreen.waitUntil { state() == "已连接" })
        // Only writes to ffe1 are counted, each shown as lowercase hex with two digits per byte.
        val sent = { device.written.filter { it.first == uuid16("ffe1") }.map { (_, bytes) -> bytes.joinToString("") { "%02x".format(it) } } }

        // emergency brake on: the continuous run is hidden and zeroed, the last command goes out with 0 seconds
        val before = sent().size
        screen.binding.swJjsc.performClick()
        assertTrue(screen.binding.swJjsc.isChecked)
        assertEquals(View.GONE, screen.binding.rvCxRun.visibility)
        assertEquals("0秒", screen.binding.txCxrunTime.text.toString())
        assertTrue("brake not written: ${sent()}", DeviceScreen.waitUntil { sent().size > before })
        assertTrue(sent().last(), DeviceScreen.carries(sent().last(), "710006**-0000-0000-0302-0000000000"))

        // brake off: the continuous-run setting comes back; dragging it sends the seconds in the command's 0400 slot
        screen.binding.swJjsc.performClick()
        assertEquals(View.VISIBLE, screen.binding.rvCxRun.visibility)
        val beforeRun = sent().size
        DeviceScreen.drag(screen.binding.seekBarCx, 0.3f)
        val seconds = screen.binding.seekBarCx.progress
        // A tap at 0.3 of the width lands near 30; the range allows for how the bar maps pixels to
        // seconds.
        assertTrue("progress $seconds", seconds in 20..40)
        assertEquals("${seconds}秒", screen.binding.txCxrunTime.text.toString())
        assertTrue("run time not written: ${sent()}", DeviceScreen.waitUntil { sent().size > beforeRun })
        // The seconds fill four hex digits: for example, 30 becomes "001e".
        assertTrue(sent().last(), DeviceScreen.carries(sent().last(), "710006**-%04x-0000-0302-0000000000".format(seconds)))
    }
}
