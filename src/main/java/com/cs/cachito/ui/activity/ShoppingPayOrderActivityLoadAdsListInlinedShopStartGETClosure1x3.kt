/*
 * Flow wrapper that parses each JSON string from the upstream flow with the shared Gson instance
 * and the given Type, emitting one Address or null per string.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Address
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure1x3(private val flow: Flow<String>, private val type: Type) :
    Flow<Address?> {
    /**
     * Parsing is lazy and runs only when a downstream collector subscribes; errors from the
     * upstream flow itself pass through here unhandled.
     */
    override suspend fun collect(collector: FlowCollector<Address?>) =
        flow.collect { json ->
            // Unparseable JSON is passed on as null
            val data: Address? = try {
                // A type that does not produce an Address makes the cast throw, and that exception
                // also becomes null.
                GsonFactory.getSingletonGson().fromJson(
                    json,
                    type
                ) as Address?
            } catch (e: Exception) {
                null
            }
            collector.emit(data)
        }
}
