package com.cs.cachito.device

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.cs.cachito.TestBackend
import com.cs.cachito.ota.Devices
import com.cs.cachito.ui.fragment.control.ControlShikong4Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shikong4 (38) reads the battery from the device's manufacturer data (id 0x71, data 0x17…). */
@RunWith(RobolectricTestRunner::class)
class Shikong4BatteryTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun batteryFromManufacturerData() {
        DeviceScreen.signIn(backend)
        val adapter = DeviceScreen.bluetoothOn()
        val screen = DeviceScreen.fragment<ControlShikong4Fragment>(DeviceScreen.open(38, "示空4"))
        val scanner = adapter.bluetoothLeScanner
        // The screen starts its BLE scan asynchronously; the fake result can only be delivered
        // once a callback is registered.
        assertTrue(DeviceScreen.waitUntil { shadowOf(scanner).scanCallbacks.isNotEmpty() })

        // the device plays itself: AD structure length, 0xFF, company id 0x0071 (low byte first), data 17 00 52 … battery 0x50
        val data = byteArrayOf(0x17, 0x00, 0x52, 0, 0, 0, 0, 0, 0x50, 0, 0, 0, 0)
        // The AD length counts every byte after itself: 1 type byte, 2 company id bytes and 13
        // data bytes, so 16.
        val record = byteArrayOf((data.size + 3).toByte(), 0xFF.toByte(), 0x71, 0x00) + data
        // parseFromBytes is not public, so it is reached through reflection to build a real
        // ScanRecord.
        val parse = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java).apply { isAccessible = true }
        val result = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), parse.invoke(null, record) as ScanRecord, -50, 0L)
        // Every registered callback gets the result, as if the scanner had seen the device.
        shadowOf(scanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        DeviceScreen.idle()

        // Battery byte 0x50 is 80, shown as progress 80.
        assertEquals(80, screen.binding.dlProgressBar.progress)
    }

    @Test
    fun plugDetectionWhenTheServerTurnsItOn() {
        DeviceScreen.signIn(backend)
        // Scan status 1 from the server turns plug detection on.
        backend.server().home.scanStatus = 1
        DeviceScreen.bluetoothOn()
        val screen = DeviceScreen.fragment<ControlShikong4Fragment>(DeviceScreen.open(38, "示空4"))
        assertTrue(DeviceScreen.waitUntil { shadowOf(Devices.adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() })

        // the HJ-002 box: the version check turns detection on, then its data names the plugged-in head (53: 震动)
        val data = byteArrayOf(0x17, 0x00, 0x53, 0, 0, 0, 0, 0, 0x50, 0, 0, 0, 0, 0)
        // The first advertisement only passes the version check and turns detection on.
        Devices.advertise("C0:00:00:00:38:03", "HJ-002", manufacturerId = 0x71, manufacturerData = data)
        assertTrue(DeviceScreen.waitUntil { screen.pulseSyncEnabled })
        // A second advertisement is needed: only once detection is on does the data's 53 byte name
        // the plugged-in head.
        Devices.advertise("C0:00:00:00:38:03", "HJ-002", manufacturerId = 0x71, manufacturerData = data)
        assertTrue(DeviceScreen.waitUntil { Devices.texts(screen.requireActivity().window.decorView).contains("检测到震动已插入") })
        // Detecting the vibration head switches the screen to tab 1.
        assertEquals(1, screen.currentTab)
    }
}
