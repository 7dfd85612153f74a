/*
 * Adds each BLE device found by a scan whose name contains MB08 to the activity's OTA list
 * adapter, once per address.
 */
package com.cs.cachito.ui.activity

import android.util.Log
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

class BleScanListener(private val activity: OtaBleListActivity) : BleScanCallback<BleDevice>() {

    override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
        // The emptiness check rejects a null device before the !! is reached.
        if (!device?.bleName.isNullOrEmpty() && device!!.bleName.contains("MB08")) {
            val adapter = activity.otaListAdapter
            // A device counts as new only if no entry in deviceItems has its address.
            val flag = adapter.deviceItems.none { it.bleAddress == device.bleAddress }
            if (flag) {
                adapter.devices.add(device)
                Log.e("数据长度===", ("" + adapter.devices.size))
                // The new device is assumed to be the last item, at itemCount - 1.
                adapter.notifyItemInserted((adapter.itemCount) - 1)
            }
        }
    }
}
