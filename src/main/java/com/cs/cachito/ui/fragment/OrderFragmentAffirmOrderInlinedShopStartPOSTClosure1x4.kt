/*
 * Gives downstream the same null for a thrown error that AffirmOrderParsingCollector gives for
 * unparsable JSON, so one null result covers both cases.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 打印异常堆栈后
 * 发出 null 结果
 */
class OrderFragmentAffirmOrderInlinedShopStartPOSTClosure1x4 : suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BaseResult?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }

}
