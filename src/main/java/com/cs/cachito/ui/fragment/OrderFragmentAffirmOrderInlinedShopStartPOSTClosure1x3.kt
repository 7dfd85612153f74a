/*
 * Each collect re-collects the source and routes every string through AffirmOrderParsingCollector,
 * so errors from the source pass through unchanged.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将上游的 String 逐条解析为 BaseResult
 */
class OrderFragmentAffirmOrderInlinedShopStartPOSTClosure1x3(private val source: Flow<String>, private val type: Type) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        source.collect(AffirmOrderParsingCollector(collector, type))
    }
}
