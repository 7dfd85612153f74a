/*
 * Abstracts BLE access: reports the MTU and writes bytes to a characteristic within a GATT
 * service.
 */
package com.cs.cachito.utils.tool.ota.ble.interfaces;

import android.bluetooth.BluetoothGatt;

import java.util.UUID;

/**
 * <pre>
 *     desc   : BLE 基本操作接口
 * </pre>
 */
public interface IBleOp {

    int getBleMtu();

    boolean writeDataByBle(BluetoothGatt gatt, UUID serviceUUID, UUID uuid, final byte[] data);
}
