/*
 * Flow catch handler that prints the stack trace and then emits one null, so collection still
 * receives a value after an error.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x4 :
    suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }
}
