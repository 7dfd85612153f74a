/*
 * On a flow failure, prints the stack trace and then emits null, so collectors get null instead of
 * the exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x4 : suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult?>, e: Throwable) {
        e.printStackTrace()
        collector.emit(null)
    }
}
