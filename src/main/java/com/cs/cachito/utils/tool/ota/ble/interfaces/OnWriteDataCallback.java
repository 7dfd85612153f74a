/*
 * Callback giving a BLE write's outcome: device, service and characteristic UUIDs, success flag
 * and bytes.
 */
package com.cs.cachito.utils.tool.ota.ble.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * <pre>
 *     desc   : 写数据回调
 * </pre>
 */
public interface OnWriteDataCallback {

    void onBleResult(BluetoothDevice bluetoothDevice, UUID serviceUUID, UUID uuid, boolean isSuccess, final byte[] data);
}
