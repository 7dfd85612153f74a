package com.cs.cachito.ota

import android.content.Intent
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.OtaActivity
import com.cs.cachito.ui.activity.OtaBleListActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** MB-Pro firmware update: version check, MB08 scan, connect, version read, download, upgrade. */
@RunWith(RobolectricTestRunner::class)
class MbProOtaTest {
    @get:Rule
    val backend = TestBackend()

    private fun uuid16(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    @Test
    fun olderFirmwareIsUpgradedWithTheServersFile() {
        Devices.bluetoothOn()
        val firmware = ByteArray(70) { it.toByte() }
        backend.server().home.otaVersion = 20
        backend.server().home.files["ota.ufw"] = firmware
        val address = "C0:00:00:00:08:01"

        val list = Robolectric.buildActivity(OtaBleListActivity::class.java, Intent().putExtra("type", 0)).setup().get()
        Devices.waitUntil("the scan after the version check") {
            shadowOf(Devices.adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty()
        }
        // A name that does not start with MB08 must stay out of the list, which the assertion
        // below checks.
        Devices.advertise("C0:00:00:00:09:09", "OTHER")
        Devices.advertise(address, "MB08-1234")
        assertEquals(listOf("MB08-1234"), list.otaListAdapter.deviceItems.map { it.bleName })

        Devices.waitUntil("the device row") { list.binding.bleList.findViewHolderForAdapterPosition(0) != null }
        Devices.tap(list.binding.bleList.findViewHolderForAdapterPosition(0)!!.itemView)
        val device = Devices.accept(Devices.gatt(address),
            Devices.service(uuid16("ffe0"), uuid16("ffe1") to Devices.WRITE, uuid16("ffe2") to Devices.NOTIFY))
        // the device reports firmware 12 (second byte), older than the server's 20
        device.notify(uuid16("ffe2"), byteArrayOf(0x50, 0x0C))
        // Lets the notification handler run before the button text is read.
        Devices.idle()
        // The button offers the upgrade because 12 is below the server's 20.
        assertEquals("开始升级", list.binding.otaUpdateBtn.text.toString())

        Devices.tap(list.binding.otaUpdateBtn)
        Devices.waitUntil("the upgrade screen") { shadowOf(list).peekNextStartedActivity() != null }
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(address, intent.getStringExtra("deviceId"))

        val ota = Robolectric.buildActivity(OtaActivity::class.java, intent).setup().get()
        // The upgrade button is only tapped once the file is ready.
        Devices.waitRealTime("the firmware download") { ota.fileReady }
        val before = Devices.gattCount(address)
        Devices.tap(ota.binding.otaUpdateBtn)
        // The tap opens exactly one new GATT connection to the same address, for the ae00 upgrade
        // service; the first connection is not reused.
        assertEquals(before + 1, Devices.gattCount(address))
        val jieli = Devices.accept(Devices.gatt(address),
            Devices.service(uuid16("ae00"), uuid16("ae01") to Devices.WRITE, uuid16("ae02") to Devices.NOTIFY))
        Devices.waitUntil("the upgrade to finish") { ota.isFinishing }

        assertEquals("升级成功", ShadowToast.getTextOfLatestToast())
        val frames = jieli.written.filter { it.first == uuid16("ae01") }.map { it.second }
        // The first frame written to ae01 starts with AA 01.
        assertEquals(0xAA.toByte(), frames.first()[0])
        assertEquals(0x01.toByte(), frames.first()[1])
        // Frames starting AA 02 carry data after a 4-byte header. Their payloads, in order, must
        // rebuild the 70-byte file.
        val sent = frames.filter { it[1] == 0x02.toByte() }.fold(ByteArray(0)) { all, frame -> all + frame.copyOfRange(4, frame.size) }
        assertArrayEquals(firmware, sent)
        // The last frame is exactly AA 03, with nothing after the header.
        assertTrue(frames.last().contentEquals(byteArrayOf(0xAA.toByte(), 0x03)))
    }
}
