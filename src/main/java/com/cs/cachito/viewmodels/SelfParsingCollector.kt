/*
 * Parses each JSON string into a Self with Gson and passes it on; any parse exception yields
 * Self(null) instead, so downstream still receives one value per string.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Self
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector

internal class SelfParsingCollector(private val downstream: FlowCollector<Self>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val self: Self = try {
            GsonFactory.getSingletonGson().fromJson(value, SelfTypeToken().type)
        } catch (e: Exception) {
            BaseResult()
            Self(null)
        }
        downstream.emit(self)
    }
}
