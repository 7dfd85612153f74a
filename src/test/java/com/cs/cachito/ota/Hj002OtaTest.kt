package com.cs.cachito.ota

import android.content.Intent
import android.view.View
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.DeviceControlActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.UUID

/**
 * On the Shikong4 screen an HJ-002 with older firmware is found; the user agrees, the firmware is
 * downloaded and sent through the Bluetrum OTA, and the screen reports success.
 */
@RunWith(RobolectricTestRunner::class)
class Hj002OtaTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * Puts a 16-bit short UUID into the Bluetooth base UUID.
     */
    private fun uuid16(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

    @Test
    fun olderHj002FirmwareIsUpgraded() {
        Devices.bluetoothOn()
        val firmware = ByteArray(400) { (it * 5).toByte() }
        // The offer only makes sense if the server's 5 is above the 3 that the device reports
        // below.
        backend.server().home.otaVersion = 5
        backend.server().home.forceUpdate = 1
        backend.server().home.files["ota.ufw"] = firmware
        val address = "C0:00:00:00:38:02"

        val activity = Robolectric.buildActivity(DeviceControlActivity::class.java,
            Intent().putExtra("deviceId", 38).putExtra("name", "示空4")).setup().get()
        // The scan must be running before advertise is called, or the advertisement reaches no
        // callback.
        Devices.waitUntil("the Shikong4 scan") { Devices.adapter.bluetoothLeScanner.let { org.robolectric.Shadows.shadowOf(it).scanCallbacks.isNotEmpty() } }
        // manufacturer 0x0071, data 17 …: battery (byte 10 of id + data) 80 %
        val data = byteArrayOf(0x17, 0, 0, 0, 0, 0, 0, 0, 0x50, 0, 0, 0, 0, 0)
        Devices.advertise(address, "HJ-002", manufacturerId = 0x71, manufacturerData = data)
        Devices.waitUntil("the connection for the version check") { Devices.gattCount(address) > 0 }

        // the device: version 3 (older than the server's 5), then accepts the image packet by packet
        val device = Devices.accept(Devices.gatt(address),
            Devices.service(uuid16("ff12"), uuid16("ff15") to Devices.WRITE, uuid16("ff14") to Devices.NOTIFY)) { _, value ->
            when (value[0].toInt()) {
                // Each reply is the command byte with bit 7 set (0x01 gives 0x81), then 0x00. A
                // command the device does not know gets no reply.
                0x01 -> byteArrayOf(0x81.toByte(), 0x00, 0x03, 0x01)
                0x02 -> byteArrayOf(0x82.toByte(), 0x00)
                0x03 -> byteArrayOf(0x83.toByte(), 0x00)
                0x04 -> byteArrayOf(0x84.toByte(), 0x00)
                else -> null
            }
        }
        Devices.waitUntil("the upgrade offer") { shown(activity, "您好，您的设备有新版本固件推送，升级后程序更稳定，请立即升级。") }
        // The positive button of the dialog shown on screen agrees to the upgrade.
        Devices.tap(activity.window.decorView.findViewById(com.kongzue.dialogx.R.id.btn_selectPositive))

        Devices.waitUntil("the upgrade to finish") { shown(activity, "固件升级成功") }
        // Packets whose first byte is 0x03 carry image data after a 5-byte header. Joined in the
        // order written, they must equal the served file byte for byte.
        val sent = device.written.filter { it.second[0] == 0x03.toByte() }.fold(ByteArray(0)) { all, packet -> all + packet.second.copyOfRange(5, packet.second.size) }
        assertArrayEquals(firmware, sent)
        // After the data, a bare 0x04 must be written on its own.
        assertTrue(device.written.any { it.second.contentEquals(byteArrayOf(0x04)) })
    }

    private fun shown(activity: DeviceControlActivity, text: String): Boolean =
        Devices.texts(activity.window.decorView).contains(text)
}
