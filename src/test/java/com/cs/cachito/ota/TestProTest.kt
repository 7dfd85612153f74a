package com.cs.cachito.ota

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.ui.activity.TestProActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration
import java.util.UUID

/** The MB08 factory test: scan, connect, battery, and a command button writes its command. */
@RunWith(RobolectricTestRunner::class)
class TestProTest {

    private fun uuid16(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    @Test
    fun buttonWritesItsCommandToTheConnectedDevice() {
        Devices.bluetoothOn()
        val address = "C0:00:00:00:08:02"
        val activity = Robolectric.buildActivity(TestProActivity::class.java).setup().get()

        Devices.tap(activity.binding.refreshBle)
        // The RSSI appears in the row text as "(-42)".
        Devices.advertise(address, "MB08-7777", rssi = -42)
        Devices.waitUntil("the device row") { activity.binding.bleList.findViewHolderForAdapterPosition(0) != null }
        val row = activity.binding.bleList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("未链接", "MB08-7777 (-42)"), Devices.texts(row))

        Devices.tap(row)
        // The connect happens some time after the tap; 100 ms steps move the looper clock on
        // quickly enough to reach it.
        Devices.waitUntil("the delayed connect", stepMs = 100) { Devices.gattCount(address) > 0 }
        val device = Devices.accept(Devices.gatt(address),
            Devices.service(uuid16("ffe0"), uuid16("ffe1") to Devices.WRITE, uuid16("ffe2") to Devices.NOTIFY))
        // The battery is hex digits 1-2 of "0550": 0x55 = 85.
        device.notify(uuid16("ffe2"), byteArrayOf(0x05, 0x50))
        Devices.waitUntil("the battery in the row") {
            activity.binding.bleList.findViewHolderForAdapterPosition(0)?.itemView?.let { Devices.texts(it) } == listOf("已链接", "MB08-7777 (-42)", "85%")
        }

        Devices.tap(activity.binding.startBle)
        // 710006**-0000-0000-0302-1e00000000 with ** = 11, then the checksum (sum of the bytes mod 256 = AB)
        val expected = byteArrayOf(0x71, 0x00, 0x06, 0x11, 0x00, 0x00, 0x00, 0x00, 0x03, 0x02, 0x1E, 0x00, 0x00, 0x00, 0x00, 0xAB.toByte())
        // Only the last write to ffe1 is compared, so earlier writes made while connecting do not
        // matter. Checksum: 0x71 + 0x06 + 0x11 + 0x03 + 0x02 + 0x1E = 171 = 0xAB.
        assertArrayEquals(expected, device.written.last { it.first == uuid16("ffe1") }.second)
    }
}
