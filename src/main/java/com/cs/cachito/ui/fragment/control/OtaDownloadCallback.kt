/*
 * Reacts to the firmware download and drives ControlShikong4Fragment through the upgrade. Download
 * progress becomes a percentage on the fragment's OTA dialog. On success, the file named by
 * Result.data is read into memory and handed to the helper's abOta. An OtaListener is then
 * attached before startOTA is called, so that upgrade progress, success and failure reach the
 * fragment. Load problems before startOTA go to onOtaError, while a failed download stops OTA and
 * resumes BLE scanning.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.Result
import com.cs.cachito.helper.OtaListener
import com.cs.cachito.net.DownloadResponse
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import dev.utils.common.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class OtaDownloadCallback(
    val fragment: ControlShikong4Fragment
) : DownloadResponse<Result>() {

    /**
     * Undoes the attempt in this order: close the dialog, stop any OTA session, clear scanHandled,
     * then restart the BLE scan.
     */
    override fun fail(msg: String) {
        Toaster.show("固件下载失败")
        fragment.dismissOtaDialog()
        fragment.otaHelper?.stopOta()
        fragment.scanHandled = false
        fragment.startBleScan()
    }

    override fun onProgress(currentLength: Long, totalLength: Long) {
        Logger.d("OTA固件下载进度: $currentLength - $totalLength")
        if (totalLength > 0) {
            // Multiplying before dividing keeps integer precision, so 512 of 2048 bytes gives
            // 51200 / 2048 = 25. The totalLength check above skips the update when the size is 0
            // or negative, which avoids division by zero.
            val progress = (currentLength * 100 / totalLength).toInt()
            fragment.updateOtaProgress("正在下载固件...", progress)
        }
    }

    override fun success(result: Result) {
        val response = result
        Logger.d("success: ${response.data}")
        fragment.updateOtaProgress("固件下载完成，正在准备升级...", 100)
        
        val fileName = FileUtils.getFile(response.data).run {
            if (!exists()) {
                fragment.onOtaError("固件文件不存在")
                // Because run is inline, this return exits success itself.
                return
            }
            absolutePath
        }

        // 加载固件文件并开始OTA
        val otaHelper = fragment.otaHelper
        if (otaHelper != null) {
            // 读取固件文件
            val otaData = try {
                FileInputStream(File(fileName)).use { fis ->
                    val bytes = ByteArray(fis.available())
                    fis.read(bytes)
                    bytes
                }
            } catch (e: IOException) {
                Logger.t("ABOtaHelper").e("读取OTA文件失败: ${e.message}")
                fragment.onOtaError("固件文件加载失败")
                return
            }

            // 设置OTA数据
            try {
                // If abOta is null, this call and startOTA below are both skipped silently and no
                // error is shown.
                otaHelper.abOta?.setOtaData(otaData)
            } catch (e: Exception) {
                Logger.t("ABOtaHelper").e("设置OTA数据失败: ${e.message}")
                fragment.onOtaError("固件文件加载失败")
                return
            }

            Logger.d("固件文件加载成功，开始OTA升级")
            fragment.updateOtaProgress("正在升级固件...", 0)
            
            // 设置OTA监听器
            fragment.otaHelper?.setListener(object : OtaListener {
                override fun onOtaStart(code: Int) {
                    Logger.d("OTA开始")
                }

                override fun onOtaSuccess() {
                    Logger.d("OTA成功")
                    // Runs directly on the thread that delivers onOtaSuccess rather than being
                    // posted.
                    FragmentTaskRunnable(fragment, 2).run()
                }

                override fun onOtaFailure(errorCode: Int, message: String?) {
                    Logger.d("OTA失败: ${message ?: "Unknown Error"}")
                    fragment.onOtaError(message ?: "Unknown Error")
                }

                override fun onOtaProgress(progress: Int) {
                    Logger.d("OTA进度: $progress%")
                    fragment.updateOtaProgress("正在升级固件...", progress)
                }

                override fun onOtaCancel() {
                    Logger.d("OTA取消")
                }
            })
            
            // 开始OTA升级
            fragment.otaHelper?.abOta?.startOTA()
        } else {
            // Without an otaHelper the downloaded file cannot be used, so the load error is
            // reported.
            fragment.onOtaError("固件文件加载失败")
        }
    }
}
