package com.cs.cachito.ota

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration
import java.util.UUID

/** The phone's Bluetooth and the devices around it, played on Robolectric's Bluetooth shadows. */
object Devices {
    /**
     * This is the standard Client Characteristic Configuration Descriptor, which the app writes to
     * enable notifications.
     */
    val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()

    /** Bluetooth LE on, and the permissions granted up front unless the test asks otherwise. */
    fun bluetoothOn(grant: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        // The LE feature flag lets the app's Bluetooth LE support check pass.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
        // Both the newer Bluetooth permissions and the location permissions are granted, so checks
        // on either API level pass.
        if (grant) shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /** One advertisement: the complete local name, and manufacturer data (id, bytes) when given. */
    fun advertise(address: String, name: String, rssi: Int = -50, manufacturerId: Int = -1, manufacturerData: ByteArray = byteArrayOf()) {
        val nameBytes = name.toByteArray()
        // An AD structure's length byte counts the type byte plus the data. "MLOTA_0710" is 10
        // bytes, so the length is 11 and the type is 0x09 (complete local name).
        var bytes = byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes
        if (manufacturerId >= 0) {
            // Manufacturer data carries length = data + 3, type 0xFF, then the company id
            // little-endian; id 0x1234 is written as 0x34, 0x12.
            bytes += byteArrayOf((manufacturerData.size + 3).toByte(), 0xFF.toByte(),
                (manufacturerId and 0xFF).toByte(), (manufacturerId shr 8).toByte()) + manufacturerData
        }
        // parseFromBytes is not public API, so it is reached by reflection.
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
            ClassParameter.from(ByteArray::class.java, bytes))
        val device = adapter.getRemoteDevice(address)
        // The name is set so that device.name matches the advertised name.
        shadowOf(device).setName(name)
        val result = ScanResult(device, record, rssi, System.nanoTime())
        // The loop runs over a copy because a callback may stop scanning and change the list.
        // Callback type 1 is "all matches".
        for (callback in shadowOf(adapter.bluetoothLeScanner).scanCallbacks.toList()) callback.onScanResult(1, result)
        idle()
    }

    /** The newest GATT connection the phone opened to the device. */
    fun gatt(address: String): BluetoothGatt = shadowOf(adapter.getRemoteDevice(address)).bluetoothGatts.last()

    /**
     * Lets tests detect reconnections, since every connection adds one entry.
     */
    fun gattCount(address: String): Int = shadowOf(adapter.getRemoteDevice(address)).bluetoothGatts.size

    fun service(uuid: UUID, vararg characteristics: Pair<UUID, Int>): BluetoothGattService {
        val service = BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for ((id, properties) in characteristics) {
            val characteristic = BluetoothGattCharacteristic(id, properties,
                BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
            // Only notify characteristics get a CCCD, so the app can subscribe to them by writing
            // the descriptor.
            if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                characteristic.addDescriptor(BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            }
            service.addCharacteristic(characteristic)
        }
        return service
    }

    const val WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE
    const val WRITE_NO_RESPONSE = BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
    /**
     * NOTIFY includes READ, so the characteristic is readable as well.
     */
    const val NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ

    /**
     * The device accepts the phone's connection: it offers its services, records every write, and may answer one
     * on its notify characteristic.
     */
    fun accept(gatt: BluetoothGatt, vararg services: BluetoothGattService, answer: (UUID, ByteArray) -> ByteArray? = { _, _ -> null }): Peer {
        // Services are added before the connection, so discovery finds them.
        val shadow = shadowOf(gatt)
        services.forEach { shadow.addDiscoverableService(it) }
        // The app's callback is taken before it is replaced; the order matters, or Peer would wrap
        // itself.
        val peer = Peer(gatt, shadow.gattCallback, answer)
        shadow.setGattCallback(peer)
        // This delivers onConnectionStateChange to the app through the Peer.
        shadow.notifyConnection(gatt.device.address)
        idle()
        return peer
    }

    /**
     * Sits between the shadow and the app's callback: it forwards every event, records writes, and
     * injects notifications.
     */
    class Peer(val gatt: BluetoothGatt, private val app: BluetoothGattCallback, private val answer: (UUID, ByteArray) -> ByteArray?) : BluetoothGattCallback() {
        val written = mutableListOf<Pair<UUID, ByteArray>>()
        private val handler = Handler(Looper.getMainLooper())

        fun notify(characteristic: UUID, value: ByteArray) {
            // Uses the first characteristic with this UUID in any service, and throws if none has
            // it.
            val ch = gatt.services.firstNotNullOf { it.getCharacteristic(characteristic) }
            // The value is also set on the characteristic, for code that reads ch.value.
            ch.value = value
            app.onCharacteristicChanged(gatt, ch, value)
        }

        private fun notifyAnswer(uuid: UUID, value: ByteArray) {
            val reply = answer(uuid, value) ?: return
            // Answers always go to the first notify characteristic across all services.
            val ch = gatt.services.flatMap { it.characteristics }.first { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }
            ch.value = reply
            app.onCharacteristicChanged(gatt, ch, reply)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(gatt, descriptor, status)
        @Suppress("DEPRECATION")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) = app.onCharacteristicRead(gatt, characteristic, status)
        @Suppress("DEPRECATION")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // The value is copied because the app may overwrite the characteristic's value before
            // the posted block runs; the block restores it.
            val value = characteristic.value.copyOf()
            written += characteristic.uuid to value
            // the radio confirms later; a command (write with response) is answered before its confirmation, a data packet after it
            val command = characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0
            // Posting makes the confirmation arrive after the write call returns, as it does with
            // a real radio.
            handler.post {
                if (command) notifyAnswer(characteristic.uuid, value)
                characteristic.value = value
                app.onCharacteristicWrite(gatt, characteristic, status)
                if (!command) notifyAnswer(characteristic.uuid, value)
            }
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread (and its clock) until the condition holds. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, stepMs: Long = 50, condition: () -> Boolean) {
        // The timeout is wall-clock time, while each pass moves the looper clock by stepMs, so
        // delayed posts come due.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The sleep gives background threads time to make progress between passes.
            Thread.sleep(20)
        }
    }

    /** Waits without moving the clock (for work on other threads: downloads). */
    fun waitRealTime(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A tap as the user makes it (the app ignores taps closer than 500 ms to the last one). */
    fun tap(view: View) {
        // This is real time: 550 ms clears the 500 ms gap with a 50 ms margin.
        Thread.sleep(550)
        // performClick returns false when the view has no click listener.
        assertTrue("view is not clickable: $view", view.performClick())
        idle()
    }

    fun texts(view: View): List<String> {
        // Invisible or gone subtrees are skipped entirely, and empty texts are dropped.
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
