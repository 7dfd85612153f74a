/*
 * Turns each raw response string into a BaseResult with the shared Gson instance and passes it on
 * to the wrapped collector.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class SaveDiyCollector<T>(private val collector: FlowCollector<T?>,
                          private val type: Type) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        var result: BaseResult? = null
        try {
            result = GsonFactory.getSingletonGson().fromJson(value, type)
        } catch (e: Exception) {
            // an unparsable body is passed on as null
        }
         // A parse failure is emitted as null instead of being thrown, so it reaches the caller's
         // fail branch.
         collector.emit(result as? T)
    }

}
