/*
 * Wraps a stream of JSON texts and maps each one to an AiCharacterList, emitting exactly one value
 * per input text.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiCharacterList
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Parses each JSON text of [flow] into [type]; text that fails to parse becomes null. */
class AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x3(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<AiCharacterList?> {
    override suspend fun collect(collector: FlowCollector<AiCharacterList?>) {
        flow.collect { json ->
            val result: AiCharacterList? = try {
                GsonFactory.getSingletonGson().fromJson(json, type)
            } catch (_: Exception) {
                null
            }
            collector.emit(result)
        }
    }
}
