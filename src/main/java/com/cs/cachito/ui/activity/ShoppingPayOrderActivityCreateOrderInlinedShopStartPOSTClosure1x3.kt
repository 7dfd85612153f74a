/*
 * Turns a flow of strings into a flow of nullable CreateOrder values. It collects the source
 * through CreateOrderCollector, which parses each string with the given Type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CreateOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x3(
    private val source: Flow<String>,
    private val type: Type
) :
    Flow<CreateOrder?> {
    override suspend fun collect(collector: FlowCollector<CreateOrder?>) {
        source.collect(CreateOrderCollector(collector, type))
    }
}
