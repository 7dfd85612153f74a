/*
 * On success, starts the activity's BLE scan and, when the result carries details, stores their
 * OTA version and download URL on the activity.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AppInfo
import com.cs.cachito.net.Response

class AppInfoResponse(private val activity: OtaBleListActivity) : Response<Any?>() {
    override fun success(data: Any?) {
        // The cast throws if data is not an AppInfo.
        val result = data as AppInfo
        activity.scanBle()
        val detail = result.data
        if (detail != null) {
            activity.newVersion = detail.ota_version
            activity.ota_down_file_url = detail.ota_file_down_url
        }
    }
}
