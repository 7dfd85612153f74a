/*
 * Follows a firmware write. Start and progress events go to fragment.updateOtaProgress, and
 * failures and unexpected disconnects go to fragment.onOtaError. On onOtaWaitFinish it shows 100%,
 * posts a FragmentTaskRunnable on the OTA dialog root to run 3500 ms later, disconnects the helper
 * and clears scanHandled.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.helper.ABOtaHelper
import com.orhanobut.logger.Logger

class ControlShikong4FragmentLoadAndStartOtaClosure(
    private val fragment: ControlShikong4Fragment
) : ABOtaHelper.OnOtaEventListener {
    override fun onConnectionStateChanged(connected: Boolean) {
        // While scanHandled is false, a disconnect is not reported as an error.
        if (!connected && fragment.scanHandled) {
            fragment.onOtaError("设备连接断开")
        }
    }
    override fun onReceiveVersion(version: Int, versionString: String) {}
    override fun onReceiveTwsInfo(isMaster: Boolean, bothBudConnected: Boolean) {}
    override fun onReceiveChannel(isLeft: Boolean) {}
    override fun onOtaPrepared() {}
    override fun onOtaStart() {
        fragment.updateOtaProgress("正在升级固件...", 0)
    }

    override fun onOtaUpdating(progress: Int) {
        Logger.d("OTA升级进度: $progress%")
        fragment.updateOtaProgress("正在升级固件...", progress)
    }

    override fun onOtaWaitFinish() {
        fragment.updateOtaProgress("固件升级成功，请稍后手动开启设备...", 100)
        // When otaDialogBinding is null, nothing is posted, but the disconnect below still runs.
        fragment.otaDialogBinding?.root?.postDelayed(
            FragmentTaskRunnable(fragment, 2), 3500
        )
        fragment.otaHelper?.disconnect()
        fragment.scanHandled = false
    }

    override fun onOtaFinish() {}
    override fun onOtaPause() {}
    override fun onOtaContinue() {}
    override fun onOtaReady() {}

    override fun onOtaFail(code: Int, errorDescription: String) {
        fragment.onOtaError("OTA升级失败: $errorDescription")
    }
}
