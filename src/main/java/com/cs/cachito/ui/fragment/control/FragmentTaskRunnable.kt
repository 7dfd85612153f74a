/*
 * Runs one action on ControlShikong4Fragment, chosen by taskType: it either selects the first tab
 * without a toast, starts a filtered BLE scan on the shared scanner singleton, or closes out a
 * finished OTA upgrade. All the state it reads or changes lives on the fragment.
 */
package com.cs.cachito.ui.fragment.control

import android.bluetooth.le.ScanFilter
import com.cs.cachito.utils.ble.BleManufacturerDataScanner
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * [ControlShikong4Fragment] 内按任务类型执行的任务：
 * - 类型 0：切换左 Tab。
 * - 类型 1：启动 BLE 扫描（远程模式下不执行）。
 * - 其他：OTA 升级完成提示并重新扫描。
 */
class FragmentTaskRunnable(
    val fragment: ControlShikong4Fragment,
    val taskType: Int,
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> fragment.selectTab(0, showToast = false)
            1 -> {
                // In remote mode this branch does nothing, so no scan is started.
                if (!fragment.isRemote) {
                    BleManufacturerDataScanner.getInstance().initialize(fragment.mContext)
                    BleManufacturerDataScanner.getInstance().setFilterPrefix("710017")
                    // The platform ScanFilter passes only advertisements whose manufacturer data
                    // for the given company id begins with the given byte, before the callback
                    // sees them.
                    BleManufacturerDataScanner.getInstance().startScan(
                        context = fragment.mContext,
                        callback = fragment.scanCallback,
                        filters = listOf(
                            ScanFilter.Builder()
                                .setManufacturerData(113, byteArrayOf(0x17))
                                .build()
                        ),
                    )
                }
            }
            else -> {
                fragment.dismissOtaDialog()
                TipDialog.show("固件升级成功", WaitDialog.TYPE.SUCCESS)
                fragment.currentPulseType = 0
                fragment.startBleScan()
            }
        }
    }
}
