package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Parses each JSON body with the given type; bodies that fail to parse are emitted as null.
class ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x3(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<BaseResult?> {
    override suspend fun collect(collector: FlowCollector<BaseResult?>) {
        flow.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // A malformed body becomes null here without a stack trace, and the null is still
                // emitted so the collector sees a failure.
                val result = try {
                    GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
                } catch (_: Exception) {
                    null
                }
                collector.emit(result)
            }
        })
    }
}
