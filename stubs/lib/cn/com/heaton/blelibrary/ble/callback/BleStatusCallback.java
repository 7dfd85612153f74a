// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.callback.BleStatusCallback.
package cn.com.heaton.blelibrary.ble.callback;

public interface BleStatusCallback {

    /** The phone's Bluetooth was switched on or off. */
    void onBluetoothStatusChanged(boolean isOn);
}
