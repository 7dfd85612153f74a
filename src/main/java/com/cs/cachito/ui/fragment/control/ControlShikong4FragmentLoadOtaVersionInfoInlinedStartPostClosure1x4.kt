/*
 * Catch handler that prints the cause's stack trace and then emits one null, so downstream sees
 * null instead of the exception.
 */
package com.cs.cachito.ui.fragment.control

import kotlinx.coroutines.flow.FlowCollector

class ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x4 : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        cause.printStackTrace()
        collector.emit(null)
    }
}
