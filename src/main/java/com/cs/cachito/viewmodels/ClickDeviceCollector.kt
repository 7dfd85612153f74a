/*
 * Receives each BaseResult and does nothing with it, so the response is read and dropped.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

object ClickDeviceCollector : FlowCollector<BaseResult> {
    override suspend fun emit(value: BaseResult) {
    }
}
