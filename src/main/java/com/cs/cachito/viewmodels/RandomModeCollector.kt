package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * Parses each JSON string into a result of the given type and passes it on
 */
class RandomModeCollector<T>(private val collector: FlowCollector<T>, private val type: Type) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Input that is null or fails to parse leaves this null. Downstream then gets null instead
        // of an exception.
        var model: BaseResult? = null
        try {
            model = GsonFactory.getSingletonGson().fromJson(value, type)
        } catch (ignore: Exception) {
            // can be ignored
        }
        // noinspection unchecked
        collector.emit(model as T)
    }

}
