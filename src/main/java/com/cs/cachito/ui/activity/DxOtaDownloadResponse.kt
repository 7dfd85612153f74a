/*
 * Handles OTA download callbacks: progress is only logged and failure clears the firmware path.
 * Success stores the path, then after two seconds parses it and shows the start button with a
 * zeroed progress bar.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.Result
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.visible
import com.cs.cachito.net.DownloadResponse
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DxOtaDownloadResponse(private val activity: DxOtaActivity) : DownloadResponse<Result>() {

    override fun fail(msg: String) {
        activity.firmwarePath = null
    }

    override fun onProgress(progress: Long, total: Long) {
        Logger.d("onProgress: $progress - $total")
    }

    override fun success(result: Result) {
        Logger.d("success: ${result.data}")
        val path = result.data
        activity.firmwarePath = path
        // A null path is still stored but ends the handling, so nothing is parsed or shown.
        path ?: return
        // 等待 2 秒后解析固件，再显示开始升级按钮
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            // Reads firmwarePath after the delay, not the local path, so any change made during
            // the wait is what gets parsed.
            activity.otaCore.parseFile(activity.firmwarePath)
            withContext(Dispatchers.Main) {
                val state: Int = DxOtaActivity.DEFAULT_STATE
                activity.binding.apply {
                    tvChecking.gone()
                    progressBar.gone()
                    btnStart.visible()
                    numberProgressBar.visible()
                    numberProgressBar.progress = 0
                }
            }
        }
    }
}
