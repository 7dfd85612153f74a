/*
 * Turns a flow of raw response strings into a flow of parsed Result values; nothing runs until
 * collect is called, and collect then drains the source through a parsing collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class BindPhoneActivitySendInlinedShopStartPOSTClosure1x3(private val source: Flow<String>, private val type: Type) : Flow<Result?> {
    override suspend fun collect(collector: FlowCollector<Result?>) {
        source.collect(BindPhoneActivitySendInlinedShopStartPOSTClosure1x3x2<String>(collector, type))
    }
}
