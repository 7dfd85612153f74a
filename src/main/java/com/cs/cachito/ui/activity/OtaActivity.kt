/*
 * Downloads an OTA firmware file from the URL in the launching intent, then connects to a
 * Bluetooth device and runs the upgrade with that file, showing its progress on screen. initView
 * starts the download, and its success callback sets fileReady. The upgrade button checks
 * fileReady before calling scanBle. scanBle connects to the device address from the intent and
 * registers a connection callback, which calls startOta once per connection, guarded by
 * otaStarted. UpgradeCallback reports each upgrade phase back into the activity's views and closes
 * the activity when the upgrade stops.
 */
package com.cs.cachito.ui.activity

import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityOtaBinding
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.data.Result
import com.cs.cachito.net.DownloadResponse
import com.cs.cachito.net.download
import com.cs.cachito.utils.tool.bluetooth.BluetoothHelper
import com.cs.cachito.utils.tool.bluetooth.OnBTEventCallback
import com.cs.cachito.utils.tool.ota.OTAManager
import com.hjq.toast.Toaster
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.jl_bt_ota.util.BluetoothUtil
import com.jieli.jl_bt_ota.util.JL_Log
import com.orhanobut.logger.Logger
import java.io.File
import kotlin.math.roundToInt

class OtaActivity : BaseViewBindingActivity<ActivityOtaBinding>() {

    /**
     * Created in initView and dereferenced with !! in scanBle, startOta and onDestroy, so those
     * calls rely on initView having run first.
     */
    var otaManager: OTAManager? = null // OTA升级实例
    var progressDialog: ProgressDialog? = null
    var current: BluetoothDevice? = null  // 设备

    // 开始升级
    var otaStarted = false

    // ufw文件
    var fileReady = false


    private val otaBinding: ActivityOtaBinding get() = binding

    override fun getViewBinding() = ActivityOtaBinding.inflate(layoutInflater)

    override fun initListener() {
        otaBinding.run {
            otaUpdateBtn.setOnClickListener {
                Logger.e(fileReady.toString())
                // The button stays blocked until the download success callback sets fileReady.
                if (!fileReady) {
                    Toaster.show("网络文件还在下载中")
                    return@setOnClickListener
                }
                scanBle()
            }
            backBtn.setOnClickListener {
                finish()
            }
        }
    }

    override fun initView() {
        JL_Log.setLog(true)
        progressDialog = ProgressDialog(this)
        otaManager = OTAManager(this) // 初始化OTA实例

        val otaFileUrl: String? = intent.getStringExtra("ota_down_file_url")

        progressDialog!!.setTitle("正在初始化ota资源")
        progressDialog!!.show()

        // The file is saved as ota.ufw in the app's external Downloads directory, and startOta
        // rebuilds this same path, so the two names must stay in step.
        val saveDir = File(getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS)
        // otaFileUrl!! throws if the intent lacks the "ota_down_file_url" extra. The dialog stays
        // open until success or fail dismisses it.
        lifecycleScope.download<Result>(otaFileUrl!!, saveDir, "ota.ufw",
            object : DownloadResponse<Result>() {
                override fun success(data: Result) {
                    fileReady = true
                    progressDialog?.dismiss()
                }

                override fun fail(msg: String) {
                    // 下载失败
                    fileReady = false
                    // On failure fileReady stays false, so the upgrade button keeps refusing to
                    // start.
                    progressDialog?.dismiss()
                    Toaster.show(msg)
                }

                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    Logger.e("onProgressUpdate", downloadedBytes.toString())
                }
            })
    }

    // 跳转蓝牙权限
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1025 is handled, and on grant it goes straight to scanBle without
        // checking fileReady.
        if (requestCode == 1025) {
            if (isGrantedBlePermissions()) {
                scanBle()
                Toaster.show("已打开位置和蓝牙权限")
            } else {
                Toaster.show("未授权，请在设置中进行位置和蓝牙授权")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is cancelled before it is released, so a running upgrade is stopped before
        // its resources are freed.
        otaManager!!.cancelOTA()
        otaManager!!.release()
        progressDialog!!.dismiss()
        // current is still null here if no connection event ever arrived.
        BluetoothHelper.getInstance().disconnectDevice(current)
        BluetoothHelper.getInstance().destroy()
    }

    // OTA配置代码块
    fun scanBle() {
        //连接
        Logger.e("BluetoothUtil", "BluetoothUtil")
        // The address comes from the "deviceId" extra, and a missing extra throws at the !! below.
        val DEVICE_ADDR = intent.getStringExtra("deviceId")
        Logger.e("BluetoothUtil", DEVICE_ADDR)
        BluetoothHelper.getInstance().connectBleDevice(BluetoothUtil.getRemoteDevice(DEVICE_ADDR!!))
        BluetoothHelper.getInstance().registerCallback(object : OnBTEventCallback() {
            override fun onDeviceConnection(device: BluetoothDevice?, status: Int, reason: Int) {
                super.onDeviceConnection(device, status, reason)
                // 检查权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this@OtaActivity, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) return

                progressDialog!!.dismiss()
                current = device
                runOnUiThread {
                    // The branch is chosen by comparing reason against the adapter's state
                    // constants, and any other value is only logged.
                    when (reason) {
                        BluetoothAdapter.STATE_CONNECTED -> {
                            Toaster.show("已连接蓝牙设备")
                            // otaStarted stops repeated connect events from starting a second
                            // upgrade. It is reset on disconnect, so a later connection starts the
                            // upgrade again.
                            if (!otaStarted) {
                                runOnUiThread {
                                    //设置回调
                                    startOta()
                                    otaStarted = true
                                }
                            }
                        }
                        BluetoothAdapter.STATE_DISCONNECTED -> {
                            Toaster.show("未连接蓝牙设备")
                            otaStarted = false
                            otaManager!!.cancelOTA()
                        }
                        else -> {
                            Logger.e(reason.toString())
                        }
                    }
                }
            }
        })
    }

    private fun startOta() {
        // Must match the saveDir and file name used for the download in initView.
        val path = File(getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS + "/ota.ufw").absolutePath
        otaManager!!.bluetoothOption.setFirmwareFilePath(path)
        otaManager!!.startOTA(UpgradeCallback(this))
    }

    /**
     * Keeps the activity so it can update its views and finish it when the upgrade stops.
     */
    internal class UpgradeCallback(private val activity: OtaActivity) : IUpgradeCallback {
        override fun onStartOTA() {
            Toaster.show("开始升级")
        }

        override fun onProgress(type: Int, progress: Float) {
            // 更新进度条
            Logger.e("onProgress", type.toString())
            // Type 0 shows the file-parsing label, and any other type shows the upgrading label.
            if (type == 0) {
                activity.otaBinding.run {
                    textOtaProcess.setText("解析文件中")
                }
            } else {
                activity.otaBinding.run {
                    textOtaProcess.setText("升级中")
                }
            }
            // For example, 42.6 rounds to 43, so the bar becomes visible at 43. A value of 0.3
            // rounds to 0, so the bar is left as it was.
            val roundToInt = progress.roundToInt()
            if (roundToInt > 0) {
                activity.otaBinding.run {
                    numberProgressBar.visibility = View.VISIBLE
                    numberProgressBar.progress = roundToInt
                }
            }
        }

        override fun onStopOTA() {
            // 升级完成
            activity.otaBinding.run {
                textOtaProcess.setText("升级成功")
                Toaster.show("升级成功")
            }
            // Stopping is treated as success, and finishing the activity leads to onDestroy's
            // cleanup of the manager and connection.
            activity.finish()
        }

        override fun onError(error: BaseError) {
            // 处理升级失败
            activity.otaBinding.run {
                // The activity stays open after an error, so the message remains visible.
                textOtaProcess.setText("升级失败：" + error.message)
                Toaster.show(error.message)
            }
        }

        override fun onNeedReconnect(address: String, isNeedCleanCache: Boolean) {
            // Only logs, and no reconnection is attempted here.
            Logger.e("onNeedReconnect", "onNeedReconnect")
        }

        override fun onCancelOTA() {
        }

    }
}
