/*
 * Emits a Device with an empty list when a Device flow fails. The throwable is not used.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Device
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Device>.emitEmptyDevice(e: Throwable) {
    this.emit(Device(listOf()))
}
