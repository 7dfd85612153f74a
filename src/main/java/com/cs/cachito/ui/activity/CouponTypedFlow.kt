/*
 * Turns a flow of raw strings into a flow of nullable BaseResult by wrapping each downstream
 * collector in a DecodingCollector built with the given type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CouponTypedFlow(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect(DecodingCollector(collector, type))
    }
}
