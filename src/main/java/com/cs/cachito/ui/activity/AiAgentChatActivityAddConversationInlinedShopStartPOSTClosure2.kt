package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Parses each raw JSON response into a BaseResult; a response that fails to parse is emitted as null.
class AiAgentChatActivityAddConversationInlinedShopStartPOSTClosure2(private val flow: Flow<Any?>, private val type: Type): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            val resultString = value as String
            var result: BaseResult? = null
            try {
                // A ClassCastException from a type outside BaseResult is also caught, so it emits
                // null.
                result = GsonFactory.getSingletonGson().fromJson(resultString, type) as BaseResult?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Parse failures emit null rather than ending the flow, so collectors must handle
            // null.
            collector.emit(result)
        }
    }
}
