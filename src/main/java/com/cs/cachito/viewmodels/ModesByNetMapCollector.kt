/*
 * Parses each JSON string into a Mode using ModeToken's type and passes it on. Non-String input or
 * bad JSON yields Mode(null) instead of an exception.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Mode
import com.hjq.gson.factory.GsonFactory

import kotlinx.coroutines.flow.FlowCollector

internal class ModesByNetMapCollector<T>(private val collector: FlowCollector<Mode>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val data = try {
            GsonFactory.getSingletonGson().fromJson<Mode>(value as String, ModeToken().type)
        } catch (e: Exception) {
            Mode(null)
        }

        collector.emit(data)
    }
}
