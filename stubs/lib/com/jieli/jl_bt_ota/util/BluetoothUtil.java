// Stand-in for JieLi OTA SDK (jl_bt_ota AAR) com.jieli.jl_bt_ota.util.BluetoothUtil: Bluetooth lookups.
package com.jieli.jl_bt_ota.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public final class BluetoothUtil {

    private BluetoothUtil() {
    }

    /** The remote device with this MAC address; null when the address is invalid or there is no Bluetooth. */
    @SuppressWarnings("deprecation")
    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return adapter.getRemoteDevice(address);
    }
}
