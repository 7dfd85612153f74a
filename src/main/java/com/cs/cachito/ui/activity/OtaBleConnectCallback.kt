/*
 * Reacts to BLE connection events for OtaBleListActivity, writing the connected device's name and
 * firmware version back into the activity's shared fields and UI. In version-check mode (type 0)
 * it subscribes to notifications, reads the current version from the first notification that
 * parses, and posts a UI-thread task once. Every other mode just closes the progress dialog.
 */
package com.cs.cachito.ui.activity

import android.bluetooth.BluetoothGattCharacteristic
import android.view.View

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ByteUtils

import com.orhanobut.logger.Logger

internal class OtaBleConnectCallback(private val activity: OtaBleListActivity) : BleConnectCallback<BleDevice>() {
    override fun onConnectionChanged(device: BleDevice?) {

    }

    override fun onReady(device: BleDevice?) {
        if (device == null) {
            return
        }
        activity.deviceName = device.bleName
        activity.binding.connectName.text = "当前链接设备：${activity.deviceName}"
        if (activity.type == 0) {
            activity.binding.otaUpdateBtn.visibility = View.VISIBLE
            // The notify callback captures this flag, so the UI task is posted at most once even
            // though notifications keep arriving.
            var flag = false
            activity.ble!!.enableNotify(
                device,
                true, object : BleNotifyCallback<BleDevice>() {
                    override fun onChanged(
                        device: BleDevice, characteristic: BluetoothGattCharacteristic
                    ) {

                        try {
                            ByteUtils.bytes2HexStr(characteristic.value).apply {
                                Logger.e("ByteUtils-Data: $this")
                                // Takes the second byte of the payload as the version: for hex
                                // "011A05", substring(2, 4) is "1A", which decodes as 0x1A = 26.
                                activity.oldVersion = Integer.decode("0x" + substring(2, 4))
                            }

                            if (activity.oldVersion != -1) {
                                if (flag) return
                                flag = true
                                activity.runOnUiThread(DeferredUiTask(1, activity, device))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.progressDialog!!.dismiss()
                            activity.binding.otaUpdateBtn.text = "已是最新版本"
                        }

                    }

                    override fun onNotifySuccess(device: BleDevice) {
                        super.onNotifySuccess(device)
                        Logger.e("onNotifySuccess")
                    }
                })
        } else {
            activity.progressDialog!!.dismiss()
        }

    }

    /**
     * Only closes the dialog; no retry is made here.
     */
    override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
        super.onConnectFailed(device, errorCode)
        activity.progressDialog!!.dismiss()
    }

}
