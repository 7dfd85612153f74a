package com.cs.cachito.ota

import org.robolectric.RobolectricTestRunner
import android.view.View
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.DxOtaActivity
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

/**
 * DaXiu lock firmware: the lock in OTA mode is found and connected, the image downloaded and parsed,
 * each partition sent, the lock reboots, the screen reports success.
 */
@RunWith(RobolectricTestRunner::class)
class DxOtaTest {
    @get:Rule
    val backend = TestBackend()

    private val service = UUID.fromString("5833FF01-9B8B-5191-6142-22A4536EF123")
    private val command = UUID.fromString("5833FF02-9B8B-5191-6142-22A4536EF123")
    private val answers = UUID.fromString("5833FF03-9B8B-5191-6142-22A4536EF123")
    private val data = UUID.fromString("5833FF04-9B8B-5191-6142-22A4536EF123")

    /** Intel HEX, 16 bytes a record, under an extended linear address. */
    private fun hex(parts: List<Pair<Long, ByteArray>>): String {
        // A record is: byte count, 16-bit offset big-endian, type, data, then a checksum that is
        // the two's complement of the byte sum. For example, ":00000001FF" sums to 1, giving a
        // checksum of FF.
        fun record(type: Int, offset: Int, bytes: ByteArray): String {
            val all = byteArrayOf(bytes.size.toByte(), (offset shr 8).toByte(), offset.toByte(), type.toByte()) + bytes
            val sum = (-all.sumOf { it.toInt() and 0xFF }) and 0xFF
            return ":" + (all + sum.toByte()).joinToString("") { "%02X".format(it) }
        }
        val lines = mutableListOf<String>()
        for ((address, bytes) in parts) {
            // A type 4 record sets the upper 16 address bits; 0x11020000 gives 0x1102.
            lines += record(4, 0, byteArrayOf((address shr 24).toByte(), (address shr 16).toByte()))
            // Offsets are the low 16 bits plus i*16. No new type 4 record follows, so a part must
            // not cross a 64 KiB boundary.
            bytes.toList().chunked(16).forEachIndexed { i, chunk -> lines += record(0, (address and 0xFFFF).toInt() + i * 16, chunk.toByteArray()) }
        }
        // This is the end-of-file record.
        lines += ":00000001FF"
        return lines.joinToString("\r\n")
    }

    @Test
    fun lockInOtaModeTakesTheDownloadedImage() {
        Devices.bluetoothOn()
        // 600 bytes makes 38 data records: 37 full records and one of 8 bytes.
        val first = ByteArray(600) { (it * 7).toByte() }
        val second = ByteArray(200) { (it * 3 + 1).toByte() }
        backend.server().home.files["ML_0710107A1_SN_SDK_V663_CFC374F0_251126_OTA.hex16"] =
            hex(listOf(0x11001000L to first, 0x11020000L to second)).toByteArray()
        val address = "C0:00:00:00:14:01"

        val activity = Robolectric.buildActivity(DxOtaActivity::class.java).setup().get()
        // The advertisement comes after setup, so the activity's scan callback is already
        // registered to receive it.
        Devices.advertise(address, "MLOTA_0710")

        // the lock: answers 0081 to the partition count, 0084 to each partition, 0087 after each block of 16 packets,
        // 0085 after a partition, 0083 after the last one
        var partitions = 0
        var partition = 0
        var size = 0
        var received = 0
        var packets = 0
        val otaService = Devices.service(service, command to Devices.WRITE, answers to Devices.NOTIFY, data to Devices.WRITE_NO_RESPONSE)
        // the lock lets the phone subscribe to its answers
        shadowOf(Devices.gatt(address)).allowCharacteristicNotification(otaService.getCharacteristic(answers))
        val lock = Devices.accept(Devices.gatt(address), otaService) { uuid, value ->
            when {
                // Byte 1 is the partition count; the first write is expected to be 01 02 00, which
                // means two partitions.
                uuid == command && value[0] == 0x01.toByte() -> { partitions = value[1].toInt(); byteArrayOf(0x00, 0x81.toByte()) }
                uuid == command && value[0] == 0x02.toByte() -> {
                    partition = value[1].toInt()
                    // The partition size is 24-bit little-endian in bytes 10 to 12; 600 is sent as
                    // 0x58, 0x02, 0x00.
                    size = (value[10].toInt() and 0xFF) or ((value[11].toInt() and 0xFF) shl 8) or ((value[12].toInt() and 0xFF) shl 16)
                    // The byte and packet counts restart for each partition.
                    received = 0; packets = 0
                    byteArrayOf(0x00, 0x84.toByte())
                }
                uuid == data -> {
                    received += value.size; packets++
                    when {
                        // Partitions are numbered from 0, so the last one is partitions - 1. It
                        // ends when the bytes received reach its size.
                        received >= size && partition == partitions - 1 -> byteArrayOf(0x00, 0x83.toByte())
                        received >= size -> byteArrayOf(0x00, 0x85.toByte())
                        // Packets are counted within the partition, so this fires on every 16th
                        // packet of that partition.
                        packets % 16 == 0 -> byteArrayOf(0x00, 0x87.toByte())
                        else -> null
                    }
                }
                else -> null
            }
        }
        // The download runs off the main thread, so this waits in real time. It is done once the
        // command 0x04 has been written.
        Devices.waitRealTime("the image to be sent") { lock.written.any { it.first == command && it.second.contentEquals(byteArrayOf(0x04)) } }
        // The lock's disconnect is what the screen treats as the reboot, and success is reported
        // after it.
        shadowOf(lock.gatt).notifyDisconnection(address)
        Devices.idle()

        assertEquals("升级成功", ShadowToast.getTextOfLatestToast())
        assertEquals(100, activity.binding.numberProgressBar.progress)
        // the upgrade shows its progress bar in place of the scanning text
        assertEquals(View.VISIBLE, activity.binding.numberProgressBar.visibility)
        assertEquals(View.GONE, activity.binding.tvChecking.visibility)
        // The data writes, joined in order, must equal both images back to back, with nothing
        // added between them.
        val sent = lock.written.filter { it.first == data }.fold(ByteArray(0)) { all, packet -> all + packet.second }
        assertArrayEquals(first + second, sent)
        assertTrue(lock.written.first().second.contentEquals(byteArrayOf(0x01, 0x02, 0x00)))
    }
}
