/*
 * Posts the user account and a device id to the add-device endpoint, then parses and ignores the
 * reply.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.ext.userAccount
import com.cs.cachito.net.CsGO
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal suspend fun clickDeviceRequest(deviceId: Int) {
    val data = mutableMapOf<String, Any>(
        "userId" to userAccount,
        "deviceId" to deviceId,
        "isJiHuo" to false,
    )
    // The empty catch swallows HTTP and status errors, so callers never see a failure.
    ClickDeviceMappedFlow(
        flow<String> { postJson(CsGO.main_host + "/user/addUserOurDevice", data) }
    ).catch { }.collect(ClickDeviceCollector)
}
