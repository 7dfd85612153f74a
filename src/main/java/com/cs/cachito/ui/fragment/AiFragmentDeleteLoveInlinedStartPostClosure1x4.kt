package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits null so the callback reports an error.
class AiFragmentDeleteLoveInlinedStartPostClosure1x4 : suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResult?>, t: Throwable) {
        t.printStackTrace()
        // Only null reaches downstream; the Throwable itself is not passed on.
        collector.emit(null)
    }
}
