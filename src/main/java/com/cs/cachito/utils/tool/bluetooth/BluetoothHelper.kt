package com.cs.cachito.utils.tool.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import com.cs.cachito.App
import java.util.UUID

/**
 * 杰理 OTA 的 BLE 连接：连接设备、打开通知（AE02）、写数据（AE01），事件经 OnBTEventCallback 在主线程分发
 */
@SuppressLint("MissingPermission")
class BluetoothHelper private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = mutableListOf<OnBTEventCallback>()
    private var connectedGatt: BluetoothGatt? = null
    private var connectedDevice: BluetoothDevice? = null

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectedGatt = gatt
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close()
                if (connectedGatt == gatt) {
                    connectedGatt = null
                    connectedDevice = null
                }
                dispatch { it.onDeviceConnection(gatt.device, WAY_BLE, BluetoothProfile.STATE_DISCONNECTED) }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val notify = gatt.getService(UUID_SERVICE)?.getCharacteristic(UUID_NOTIFY)
            if (status != BluetoothGatt.GATT_SUCCESS || notify == null) {
                gatt.disconnect()
                return
            }
            gatt.setCharacteristicNotification(notify, true)
            notify.getDescriptor(UUID_CCCD)?.let {
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(it)
            }
            connectedDevice = gatt.device
            dispatch { it.onDeviceConnection(gatt.device, WAY_BLE, BluetoothProfile.STATE_CONNECTED) }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val data = characteristic.value
            dispatch { it.onReceiveData(gatt.device, data) }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            dispatch { it.onBleMtuChanged(gatt, mtu, status) }
        }
    }

    private fun dispatch(event: (OnBTEventCallback) -> Unit) {
        handler.post(CallbackRunnable(callbacks, object : CallbackImpl<OnBTEventCallback> {
            override fun onCallback(callback: OnBTEventCallback) = event(callback)
        }))
    }

    fun registerCallback(callback: OnBTEventCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun unregisterCallback(callback: OnBTEventCallback) {
        callbacks.remove(callback)
    }

    fun connectBleDevice(device: BluetoothDevice?): Boolean {
        if (device == null) return false
        connectedGatt?.disconnect()
        return device.connectGatt(App.appContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE) != null
    }

    fun disconnectDevice(device: BluetoothDevice?) {
        val gatt = connectedGatt ?: return
        if (device == null || gatt.device.address == device.address) gatt.disconnect()
    }

    fun getConnectedDevice(): BluetoothDevice? = connectedDevice

    fun getConnectedGatt(): BluetoothGatt? = connectedGatt

    fun writeDataToDevice(device: BluetoothDevice?, data: ByteArray?): Boolean {
        val gatt = connectedGatt ?: return false
        if (device == null || data == null || gatt.device.address != device.address) return false
        val characteristic = gatt.getService(UUID_SERVICE)?.getCharacteristic(UUID_WRITE) ?: return false
        characteristic.value = data
        return gatt.writeCharacteristic(characteristic)
    }

    fun destroy() {
        connectedGatt?.close()
        connectedGatt = null
        connectedDevice = null
        callbacks.clear()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val WAY_BLE = 0
        val UUID_SERVICE: UUID = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb")
        val UUID_WRITE: UUID = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb")
        val UUID_NOTIFY: UUID = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb")
        private val UUID_CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        @Volatile
        private var instance: BluetoothHelper? = null

        @JvmStatic
        fun getInstance(): BluetoothHelper =
            instance ?: synchronized(this) { instance ?: BluetoothHelper().also { instance = it } }
    }
}
