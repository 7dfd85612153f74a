/*
 * Handles the OTA version response for ControlShikong4Fragment. On success it stores
 * data.ota_version into lastCount and data.ota_file_down_url into currentTitle, then passes
 * scan_status and force_update to the callback. A request failure or null data both report (0, 0).
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.AppInfo
import com.cs.cachito.net.Response
import com.orhanobut.logger.Logger

/**
 * OTA版本信息响应处理
 */
class ControlShikong4FragmentLoadOtaVersionInfoClosure(
    val fragment: ControlShikong4Fragment,
    val callback: Hj002OtaCheckCallback
) : Response<AppInfo>() {
    override fun fail(msg: String) {
        Logger.e("获取OTA版本信息失败: $msg")
        // The callback gets the same (0, 0) as for empty data, so a caller cannot tell the two
        // cases apart.
        callback(0, 0)
    }

    override fun success(t: AppInfo) {
        val data = t.data
        if (data != null) {
            // 更新Fragment中的OTA版本和下载地址
            fragment.lastCount = data.ota_version
            fragment.currentTitle = data.ota_file_down_url
            val scanStatus = data.scan_status
            val forceUpdate = data.force_update

            Logger.d("OTA版本信息: serverVersion=${fragment.lastCount}, downUrl=${fragment.currentTitle}, scanStatus=${scanStatus}, forceUpdate=${forceUpdate}")
            // 调用回调函数，传递状态信息
            callback(scanStatus, forceUpdate)
        } else {
            Logger.e("OTA版本信息为空")
            callback(0, 0)
        }
    }
}
