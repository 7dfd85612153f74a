/*
 * Exposes a string flow as a flow of Order objects by collecting the upstream through
 * GetOrderDataDecoder on each collect, so decoding runs per collector.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.Order
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetOrderDataMapper(private val flow: Flow<String>, private val type: Type) : Flow<Order?> {
    override suspend fun collect(collector: FlowCollector<Order?>) {
        return flow.collect(GetOrderDataDecoder(collector, type))
    }
}
