// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.model.BleDevice:
// a remote device seen by a scan, with its connection state.
package cn.com.heaton.blelibrary.ble.model;

import androidx.annotation.NonNull;

import cn.com.heaton.blelibrary.ble.BleStates;

public class BleDevice {

    private final String mBleAddress;
    private String mBleName;
    private String mBleAlias;
    private int mConnectionState = BleStates.DISCONNECT;

    public BleDevice(String address, String name) {
        mBleAddress = address;
        mBleName = name;
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    public String getBleName() {
        return mBleName;
    }

    public void setBleName(String bleName) {
        mBleName = bleName;
    }

    public String getBleAlias() {
        return mBleAlias;
    }

    public void setBleAlias(String bleAlias) {
        mBleAlias = bleAlias;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public void setConnectionState(int state) {
        mConnectionState = state;
    }

    public boolean isConnected() {
        return mConnectionState == BleStates.CONNECTED;
    }

    public boolean isConnecting() {
        return mConnectionState == BleStates.CONNECTING;
    }

    public boolean isDisconnected() {
        return mConnectionState == BleStates.DISCONNECT;
    }

    @NonNull
    @Override
    public String toString() {
        return "BleDevice{mBleAddress='" + mBleAddress + "', mBleName='" + mBleName + "', mConnectionState=" + mConnectionState + "}";
    }
}
