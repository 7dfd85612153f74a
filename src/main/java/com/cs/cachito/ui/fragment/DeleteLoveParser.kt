package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

// Parses each JSON string into a result of the given type; unparsable input is passed on as null.
class DeleteLoveParser(private val collector: FlowCollector<BaseResult?>, private val type: Type) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Exactly one emission per input, so a parse failure still reaches the callback.
        collector.emit(try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (e: Exception) {
            null
        })
    }
}
