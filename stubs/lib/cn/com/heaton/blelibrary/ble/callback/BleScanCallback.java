// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.callback.BleScanCallback.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {

    /** A device was seen, with its signal strength and raw advertisement bytes. */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
