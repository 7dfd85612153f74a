package com.cs.cachito.utils.tool.ota

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import com.cs.cachito.utils.tool.bluetooth.BluetoothHelper
import com.cs.cachito.utils.tool.bluetooth.OnBTEventCallback
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager

/**
 * 杰理 OTA 管理：升级数据经 BluetoothHelper 的 BLE 连接收发
 */
class OTAManager(context: Context) : BluetoothOTAManager(context) {

    private val bluetoothHelper = BluetoothHelper.getInstance()

    private val btEventCallback = object : OnBTEventCallback() {
        override fun onDeviceConnection(device: BluetoothDevice?, way: Int, status: Int) {
            onBtDeviceConnection(device, status)
        }

        override fun onReceiveData(device: BluetoothDevice?, data: ByteArray?) {
            onReceiveDeviceData(device, data)
        }

        override fun onBleMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            onMtuChanged(gatt, mtu, status)
        }
    }

    init {
        bluetoothHelper.registerCallback(btEventCallback)
    }

    override fun getConnectedDevice(): BluetoothDevice? = bluetoothHelper.getConnectedDevice()

    override fun getConnectedBluetoothGatt(): BluetoothGatt? = bluetoothHelper.getConnectedGatt()

    override fun connectBluetoothDevice(device: BluetoothDevice?) {
        bluetoothHelper.connectBleDevice(device)
    }

    override fun disconnectBluetoothDevice(device: BluetoothDevice?) {
        bluetoothHelper.disconnectDevice(device)
    }

    override fun sendDataToDevice(device: BluetoothDevice?, data: ByteArray?): Boolean =
        bluetoothHelper.writeDataToDevice(device, data)

    override fun release() {
        bluetoothHelper.unregisterCallback(btEventCallback)
        super.release()
    }
}
