/*
 * Decides, from ABOtaHelper events during a version check, whether the connected HJ-002 device
 * needs a firmware upgrade. onReceiveVersion stores the device version in fragment.lastSelected
 * and compares it with fragment.lastCount, which the log labels as the server version. When the
 * device version is lower and lastCount is positive, it stops the BLE scan, dismisses plugInDialog
 * and shows an upgrade prompt that cannot be cancelled. When no upgrade is needed, when the check
 * fails, or when onOtaPrepared arrives while lastSelected is still -1, it disconnects otaHelper
 * and resets fragment.scanHandled to false.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.helper.ABOtaHelper
import com.cs.cachito.utils.ble.BleManufacturerDataScanner
import com.kongzue.dialogx.dialogs.MessageDialog
import com.orhanobut.logger.Logger

/**
 * HJ-002 OTA版本检查回调
 */
class ControlShikong4FragmentCheckHj002OtaUpdateClosure1x1(
    private val fragment: ControlShikong4Fragment
) : ABOtaHelper.OnOtaEventListener {
    override fun onConnectionStateChanged(connected: Boolean) {
        Logger.d("HJ-002 连接状态: $connected")
        // The flag is cleared only on a disconnect while it is set; a connect event leaves it
        // unchanged.
        if (!connected && fragment.scanHandled) {
            fragment.scanHandled = false
        }
    }

    override fun onReceiveVersion(version: Int, versionString: String) {
        fragment.lastSelected = version
        Logger.d("HJ-002 固件版本: $versionString (raw=$version), 服务器版本: ${fragment.lastCount}")
        val serverCount = fragment.lastCount
        // A lastCount of 0 or less never prompts. For example, device 3 with server 5 prompts, but
        // device 5 with server 5 takes the no-upgrade branch.
        if (serverCount > 0 && version < serverCount) {
            Logger.d("HJ-002 需要升级: 设备版本($version) < 服务器版本($serverCount)")
            BleManufacturerDataScanner.getInstance().stopScan(fragment.scanCallback)
            // The scan is already stopped at this point, so when the activity is finishing it
            // stays stopped, and no dialog is shown and no disconnect is made.
            if (fragment.requireActivity().isFinishing) return
            val dialog = fragment.plugInDialog
            dialog?.dismiss()
            MessageDialog.show(
                "固件升级",
                "您好，您的设备有新版本固件推送，升级后程序更稳定，请立即升级。",
                "立即升级"
            ).setOkButton(OtaUpgradeDialogClick(fragment, 0))
                .setCancelable(false)
        } else {
            Logger.d("HJ-002 无需升级")
            fragment.otaHelper?.disconnect()
            fragment.scanHandled = false
        }
    }

    override fun onOtaFail(code: Int, errorDescription: String) {
        Logger.e("HJ-002 OTA检查失败: $errorDescription")
        fragment.otaHelper?.disconnect()
        fragment.scanHandled = false
    }

    override fun onReceiveTwsInfo(isMaster: Boolean, bothBudConnected: Boolean) {}
    override fun onReceiveChannel(isLeft: Boolean) {}
    override fun onOtaPrepared() {
        // A value of -1 is treated as no version having arrived, so the check ends here.
        if (fragment.lastSelected == -1) {
            Logger.e("HJ-002 未收到版本信息，断开连接")
            fragment.otaHelper?.disconnect()
            fragment.scanHandled = false
        }
    }

    override fun onOtaStart() {}
    override fun onOtaWaitFinish() {}
    override fun onOtaFinish() {}
    override fun onOtaPause() {}
    override fun onOtaContinue() {}
    override fun onOtaUpdating(progress: Int) {}
    override fun onOtaReady() {
        Logger.d("HJ-002 BLE连接就绪，等待版本信息...")
    }
}
