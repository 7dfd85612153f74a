/*
 * Re-emits each upstream value through OtaResultCollector, which parses it as JSON into type
 * before passing it on to the given collector.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.AppInfo
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * OTA 版本检查
 *
 */
class ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x3(private val flow: Flow<Any?>, private val type: Type) : Flow<AppInfo?> {
    override suspend fun collect(collector: FlowCollector<AppInfo?>) {
        flow.collect(OtaResultCollector(collector, type))
    }
}
