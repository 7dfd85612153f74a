/*
 * Exposes a string flow as a BaseResult flow. Collecting it collects the source through
 * ClickDeviceMapCollector, so parsing happens as each string arrives.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
fun ClickDeviceMappedFlow(flow: Flow<String>): Flow<BaseResult> =
    object : Flow<BaseResult> {
        override suspend fun collect(collector: FlowCollector<BaseResult>) {
            flow.collect(ClickDeviceMapCollector(collector))
        }
    }
