/*
 * Wraps a flow of JSON strings and re-emits each one after decoding it with the singleton Gson
 * into the given type. A parse failure prints its stack trace and emits null, so the downstream
 * flow keeps running.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x3(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<Result?> {
    override suspend fun collect(collector: FlowCollector<Result?>) {
        flow.collect {
            // There is one emission per upstream string, in order, and a bad string yields null
            // rather than ending collection.
            val result = try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The decoded value is passed on as the BaseResult Gson returned
            @Suppress("UNCHECKED_CAST")
            (collector as FlowCollector<BaseResult?>).emit(result)
        }
    }
}
