/*
 * Prints the stack trace of whatever the upstream flow threw before handing a null result
 * downstream.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.AIMode
import kotlinx.coroutines.flow.FlowCollector

/** 发生异常时补发一个 null，驱动 collect 走失败分支 */
class AiFragmentLoadDataInlinedStartPostClosure1x4 : suspend (FlowCollector<AIMode?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AIMode?>, e: Throwable) {
        e.printStackTrace()
        collector.emit(null)
    }
}
