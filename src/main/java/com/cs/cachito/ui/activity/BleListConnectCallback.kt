/*
 * Serves the BLE device list screen both as the list's item-click listener and as the Bluetooth
 * permission callback. Tapping a device that is not yet connected opens a confirmation dialog, and
 * its OK button goes to DialogClickHandler. A result with no denied permissions starts scanning on
 * the activity.
 */
package com.cs.cachito.ui.activity

import android.view.View

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.ext.BLUETOOTH_NOTASK_DESC
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog

import java.util.ArrayList

class BleListConnectCallback : BaseQuickAdapter.OnItemClickListener<BleDevice>, OnPermissionCallback {

    private val activity: BleListConnectActivity
    
    constructor(activity: BleListConnectActivity) {
        this.activity = activity
    }
    
    override fun onClick(adapter: BaseQuickAdapter<BleDevice, *>, view: View, position: Int) {
        // The item is read from the activity's own adapter, not the adapter argument. A null item
        // ends the click silently.
        val device = activity.adapter.getItem(position) ?: return
        if (device.isConnected) {
            Toaster.show("该设备已链接")
            return
        }
        MessageDialog.show("连接提示", "确定链接该设备吗？", "确定", "取消")
            .setCancelable(false)
            .setOkButton(DialogClickHandler(device, 1))
    }

    override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
        // Any denial blocks scanning, even if other permissions were granted. The settings dialog
        // appears only when the denial is permanent; otherwise nothing is shown.
        if (deniedList.isNotEmpty()) {
            val doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)
            if (doNotAskAgain) {
                MessageDialog.show("权限申请", BLUETOOTH_NOTASK_DESC, "去设置", "取消")
                    .setCancelable(false)
                    .setOkButton(ConfirmDialogClickListener(activity, deniedList, 4))
            }
            return
        }
        activity.scanBle()
    }
}
