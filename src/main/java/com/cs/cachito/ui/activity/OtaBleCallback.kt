/*
 * Serves one OtaBleListActivity as its permission result handler, Bluetooth on/off listener and
 * device list click handler. When every requested permission is granted, app info loads, and
 * Bluetooth turning on restarts scanning. Tapping a device stops any running scan, drops every
 * connection and connects to that device with an OtaBleConnectCallback. The click path needs the
 * activity's progressDialog and ble to be set already, since both are dereferenced with !!.
 */
package com.cs.cachito.ui.activity

import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.cs.cachito.ext.BLUETOOTH_NOTASK_DESC
import com.cs.cachito.ui.adapter.OtaListAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.kongzue.dialogx.dialogs.MessageDialog

class OtaBleCallback(val activity: OtaBleListActivity) : BleStatusCallback, OtaListAdapter.OnItemClick, OnPermissionCallback {

    override fun onResult(
        grantedList: MutableList<IPermission>,
        deniedList: MutableList<IPermission>
    ) {
        if (deniedList.isEmpty()) {
            activity.loadAppInfo()
        } else {
            // Denied permissions that can still be asked for again get no response here; only
            // permanently denied ones open a non-cancelable dialog whose OK button goes to a
            // ConfirmDialogClickListener with the value 10.
            if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                MessageDialog.show(
                    "权限申请",
                    BLUETOOTH_NOTASK_DESC,
                    "去设置",
                    "取消"
                ).setCancelable(false).setOkButton(
                    ConfirmDialogClickListener(
                        activity,
                        deniedList,
                        10
                    )
                )
            }
        }
    }

    override fun handleItemClick(position: Int, device: BleDevice) {
        activity.progressDialog!!.show()
        val ble =  activity.ble!!
        if (ble.isScanning) {
            ble.stopScan()
        }
        // Dropping all existing links first leaves the tapped device as the only connection being
        // made.
        ble.disconnectAll()
        ble.connect(device.bleAddress, OtaBleConnectCallback(activity))
    }

    override fun onBluetoothStatusChanged(isOn: Boolean) {
        if (isOn) {
            activity.scanBle()
        }
    }

}
