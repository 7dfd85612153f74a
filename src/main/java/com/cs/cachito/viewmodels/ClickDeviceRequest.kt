package com.cs.cachito.viewmodels

import com.cs.cachito.ext.userAccount
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal suspend fun clickDeviceRequest(deviceId: Int) {
    val data = mutableMapOf<String, Any>(
        "userId" to userAccount,
        "deviceId" to deviceId,
        "isJiHuo" to false,
    )
    ClickDeviceMappedFlow(
        flow<String> { postJson("/user/addUserOurDevice", data) }
    ).catch { }.collect(ClickDeviceCollector)
}
