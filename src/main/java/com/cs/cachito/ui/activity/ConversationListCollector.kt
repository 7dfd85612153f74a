/*
 * Parses each incoming JSON string into the given Type with the shared Gson instance and forwards
 * the result downstream. A parse failure is printed and forwarded as null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class ConversationListCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: Type
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val result: BaseResult? =
            try {
                // A parsed object that is not a BaseResult throws ClassCastException inside the
                // try, so it also becomes null.
                GsonFactory.getSingletonGson().fromJson<Any?>(value, type) as BaseResult?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        collector.emit(result as T)
    }
}
