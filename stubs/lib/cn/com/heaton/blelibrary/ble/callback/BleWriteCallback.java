// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.callback.BleWriteCallback.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {

    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onWriteFailed(T device, int failedCode) {
    }
}
