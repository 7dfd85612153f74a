/*
 * Runs a Bluetooth LE firmware upgrade for one device through a shared OTACore instance. initView
 * asks for Bluetooth permissions if needed and then starts a scan. The first advertisement whose
 * name contains the target marker stops the scan, queues that device for connection and starts the
 * firmware download. DownloadFileCallback takes the downloaded file's path, hands it to OTACore
 * and starts the upgrade, while the OTACallback reports progress, failure and completion back to
 * the screen. The otaCompleted flag is shared between the completion callback and the download
 * callback, and onDestroy stops scanning and disconnects.
 */
package com.cs.cachito.ui.activity

import android.Manifest
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.view.View
import androidx.annotation.RequiresPermission
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.cs.cachito.databinding.ActivityDxOtaBinding
import com.cs.cachito.ext.BLUETOOTH_PERMISSIONS
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.DownloadResponse
import com.cs.cachito.net.download
import com.hjq.gson.factory.GsonFactory
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.utils.permission.PermissionDescription
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import com.orhanobut.logger.Logger
import com.galnodor.otalib.ble.OTACallback
import com.galnodor.otalib.ble.OTACore
import com.galnodor.otalib.model.PhyDevice
import com.galnodor.otalib.model.PhyLog
import com.galnodor.otalib.model.ReadType
import com.galnodor.otalib.scan.PhyScanCallback
import com.galnodor.otalib.utils.HexString

class DxOtaActivity : BaseViewBindingActivity<ActivityDxOtaBinding>() {

    /**
     * Assigned in initView; onBackPressedSupport and onDestroy read it, so they rely on initView
     * having run first.
     */
    lateinit var otaCore: OTACore

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Set only when a download succeeds, from the path carried in result.data.
     */
    var firmwarePath: String? = null

    /**
     * Set to true by onComplete. When it is true, the next download success clears it and resets
     * OTACore's upgrade flag instead of starting another upgrade.
     */
    var otaCompleted = false

    override fun getViewBinding(): ActivityDxOtaBinding =
        ActivityDxOtaBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnStart.setOnDebouncedClick {

        }
    }

    /**
     * Puts the screen into its scanning state before any scan begins: spinner and status text
     * shown, progress bar hidden at zero, start button hidden.
     */
    override fun initView() {
        otaCore = OTACore.getInstance(this)

        binding.progressBar.visible()
        binding.tvChecking.visible()
        binding.tvChecking.text = "扫描中..."
        binding.numberProgressBar.gone()
        binding.numberProgressBar.progress = 0
        binding.btnStart.gone()

        // With permissions already granted, the scan starts at once. Otherwise the request
        // callback starts it only when nothing was denied, and any denial closes the screen.
        if (isGrantedBlePermissions()) {
            startBleScan()
        } else {
            val permissions = XXPermissions.with(this)
            permissions.permissions(BLUETOOTH_PERMISSIONS)
            permissions.description(PermissionDescription())
            permissions.request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    startBleScan()
                } else {
                    finish()
                }
            }
        }
    }


    /**
     * Starts scanning and registers both the scan and OTA callbacks on OTACore. Besides initView,
     * it is also called from onActivityResult.
     */
    fun startBleScan() {
        otaCore.startScan()
        otaCore.setPhyScanCallback(object : PhyScanCallback {

            @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
            override fun onScanResult(result: ScanResult?) {
                // Results with no scan record or an empty advertised name are dropped before name
                // matching.
                if (result == null) return
                val deviceName = result.scanRecord?.deviceName ?: ""
                if (deviceName.isEmpty()) return

                Logger.d("onScanResult: $deviceName - ${result.isConnectable}")

                // Matching is a substring check on the advertised name. On a match, scanning
                // stops, the device is queued to connect first, OTACore is told to disconnect, and
                // the download runs in lifecycleScope with DownloadFileCallback handling its
                // outcome.
                if (deviceName.contains("MLOTA_0710")) {
                    // 扫描到设备,停止扫描
                    if (otaCore.isScanning) {
                        otaCore.stopScan()
                    }

                    otaCore.setDevicesConnectFirst(arrayListOf(PhyDevice(result)))
                    otaCore.setShouldDisconnected(true)
                    // 下载OTA固件（在 IO 线程执行）
                    val url = "${CsGO.main_host}/files/ML_0710107A1_SN_SDK_V663_CFC374F0_251126_OTA.hex16"
                    lifecycleScope.download<Result>(url, callback = DownloadFileCallback(this@DxOtaActivity))
                }

            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                Logger.d("onBatchScanResults: ${GsonFactory.getSingletonGson().toJson(results)}")
            }

            override fun onScanFailed(failed: String) {
                Logger.d("onScanFailed: $failed")
            }

        })

        otaCore.setOtaCallback(object : OTACallback {

            override fun onFailed(error: Int) {
                Logger.d("onFailed: $error")
                // The OTA callbacks switch to the UI thread with runOnUiThread before touching
                // views or showing toasts.
                runOnUiThread {
                    Toaster.show("升级失败")
                }
            }

            override fun onComplete(status: Int, newDevice: PhyDevice?) {
                Logger.d("onComplete: $status - ${newDevice?.realName}")
                // Clearing the upgrade flag means onBackPressedSupport no longer asks for
                // confirmation.
                otaCore.setUpgrade(false)
                otaCompleted = true
                runOnUiThread {
                    Toaster.show("升级成功")
                }
            }

            override fun onProgress(offset: Int, length: Int) {
                Logger.d("onProgress: $offset - $length")
                runOnUiThread {
                    // The bar is set straight from length; offset is only logged.
                    binding.numberProgressBar.progress = length
                }
            }

            override fun onDeviceStateChange(state: Int) {
                Logger.d("onDeviceStateChange: $state")
            }

            override fun onCharacteristicRead(status: Int, value: ByteArray?, type: ReadType?) {
                Logger.d("onCharacteristicRead: $status - $value - $type")
                if (value == null || value.isEmpty()) return
                if (type == ReadType.Battery) {
                    // The bytes are turned into hex text and parsed in base 16. For example, if
                    // that text is "5A", toInt(16) gives 90, which is logged as 90%.
                    val batteryNum = HexString.parseStringHex(value).toInt(16)
                    Logger.d("onCharacteristicRead: $batteryNum%")
                } else if (type == ReadType.Version) {
                    // A Version reply is converted from hex text back to characters and only
                    // logged.
                    val uid = HexString.hexToString(HexString.parseStringHex(value))
                    Logger.d("onCharacteristicRead: $uid")
                }
            }

            override fun onLogOutput(log: PhyLog?) {
                Logger.d("onLogOutput: ${log?.log}")
            }

        })
    }


    /**
     * Called just before startUpgrade to swap the scanning spinner and status text for the numeric
     * progress bar.
     */
    private fun showUpgradeProgress() {
        binding.progressBar.gone()
        binding.tvChecking.gone()
        binding.numberProgressBar.visible()
    }

    private fun showDownloadFailed(message: String) {
        binding.progressBar.gone()
        binding.tvChecking.text = "下载失败"
        Toaster.show(message)
    }

    /**
     * Both success and fail return early once the activity is finishing or destroyed, and they
     * move to the UI thread before using caller's views or otaCore.
     */
    private class DownloadFileCallback(private val caller: DxOtaActivity) : DownloadResponse<Result>() {

        override fun success(result: Result) {
            Logger.d("fileDownloadOk: $result")
            if (caller.isFinishing || caller.isDestroyed) return
            caller.runOnUiThread {
                with(caller) {
                    // Scanning is stopped again here in case it is still running when the download
                    // finishes.
                    if (otaCore.isScanning) otaCore.stopScan()
                    val path = result.data
                    firmwarePath = path
                    Logger.d("firmwarePath: $firmwarePath")

                    // .dfu 为不加密的APP升级文件，其他按 .hex16 处理
                    val str = path?.takeLast(4)?.lowercase()
                    val fileType = if (".dfu" == str) 0 else 1
                    // For a null or empty path nothing happens, and the screen stays in its
                    // scanning state.
                    if (!path.isNullOrEmpty()) {
                        if (otaCompleted) {
                            otaCompleted = false
                            otaCore.setUpgrade(false)
                        } else {
                            otaCore.parseFile(path)
                            showUpgradeProgress()
                            otaCore.startUpgrade()
                        }
                    }
                }
            }
        }

        override fun fail(message: String) {
            Logger.d("onFailure: $message")
            if (caller.isFinishing || caller.isDestroyed) return
            caller.runOnUiThread { caller.showDownloadFailed(message) }
        }

        override fun onProgress(currentBytes: Long, totalBytes: Long) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from request 0x401, the scan is restarted only if the permissions are now
        // granted; a toast is shown in either case.
        if (requestCode == 0x401) {
            if (isGrantedBlePermissions()) {
                startBleScan()
                Toaster.show("已打开位置和蓝牙权限")
            } else {
                Toaster.show("未授权，请在设置中进行位置和蓝牙授权")
            }
        }
    }

    override fun onBackPressedSupport() {
        // While OTACore reports an upgrade in progress, back opens a confirmation dialog and only
        // its OK button closes the screen.
        if (otaCore.isUpgrade) {
            MessageDialog.show("提示",  "正在进行升级，您确定要退出吗？", "确定", "取消")
                .setOkButton { _: MessageDialog?, _: View? ->
                    finish()
                    false
                }
            return
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On teardown the scan is stopped if it is running, then OTACore disconnects, then
        // BleAdvertiserHelper.stopDxFound is called.
        if (otaCore.isScanning) otaCore.stopScan()
        otaCore.backDisconnect()
        BleAdvertiserHelper.stopDxFound()
    }

}
