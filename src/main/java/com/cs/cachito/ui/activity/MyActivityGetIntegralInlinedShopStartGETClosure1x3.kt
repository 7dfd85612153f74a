/*
 * Maps a flow of JSON strings to Integral? values by collecting upstream through
 * IntegralFlowCollector, which turns parse errors into null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyActivityGetIntegralInlinedShopStartGETClosure1x3(val flow: Flow<String>,val type:Type):Flow<Integral?>{
    override suspend fun collect(collector: FlowCollector<Integral?>) {
        flow.collect(IntegralFlowCollector(collector,type))
    }
}
