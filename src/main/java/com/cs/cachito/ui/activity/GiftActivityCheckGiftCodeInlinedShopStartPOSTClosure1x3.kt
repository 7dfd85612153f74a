package com.cs.cachito.ui.activity

import com.cs.cachito.data.GiftData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

// Maps the raw response bodies of the upstream flow to parsed results.
class GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x3(
    private val upstream: Flow<String>,
    private val type: Type,
) : Flow<GiftData?> {

    /**
     * Each upstream body becomes one item, and a body that fails to parse becomes null instead of
     * ending the flow.
     */
    override suspend fun collect(collector: FlowCollector<GiftData?>) {
        upstream.collect(JsonResultCollector(collector, type))
    }
}
