package com.cs.cachito.utils.tool.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

/**
 * 蓝牙事件回调（BluetoothHelper 分发）
 */
open class OnBTEventCallback {

    /** status: BluetoothProfile.STATE_CONNECTED / STATE_DISCONNECTED */
    open fun onDeviceConnection(device: BluetoothDevice?, way: Int, status: Int) {}

    open fun onReceiveData(device: BluetoothDevice?, data: ByteArray?) {}

    open fun onBleMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {}
}
