/*
 * Turns a flow of raw strings into a flow of parsed Result values. Each string goes to a
 * ResultCollector, which parses it with the given type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiCharacterAddActivityEditAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x3(
    private val flow: Flow<String?>,
    private val type: Type
): Flow<Result?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Result?>) {
        // The cast is needed because ResultCollector emits untyped values; a string that fails to
        // parse arrives as null.
        flow.collect(ResultCollector(collector as FlowCollector<Any?>, type))
    }
}
