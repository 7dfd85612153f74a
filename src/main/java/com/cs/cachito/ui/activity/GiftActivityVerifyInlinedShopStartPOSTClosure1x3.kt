package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.GiftCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

// Parses each response body received from the upstream flow into a result object.
class GiftActivityVerifyInlinedShopStartPOSTClosure1x3(
    private val upstream: Flow<String>,
    private val type: Type
) : Flow<GiftCode?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<GiftCode?>) {
        // Each upstream body string goes to GiftCodeCollector, which parses it with the given type
        // and emits the result downstream.
        upstream.collect(GiftCodeCollector(collector as FlowCollector<BaseResult?>, type))
    }
}
