/*
 * Maps a flow of JSON strings to results of the supplied runtime type, decoding each element
 * through the shared Gson instance, one output per input in order.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class ApiServiceShopStartPOSTInvokeSuspendInlinedMapClosure1x1<T : BaseResult>(
    private val source: Flow<String?>,
    private val type: Type
) : Flow<T?> {

    // Parses each JSON string into a result; a parse failure emits null.
    override suspend fun collect(collector: FlowCollector<T?>) {
        source.collect { value ->
            val result =
                try {
                    // Passing type supplies the runtime target that the erased T cannot, and a
                    // null string decodes to null.
                    GsonFactory.getSingletonGson().fromJson<T?>(
                        value,
                        type
                    )
                } catch (e: Exception) {
                    null
                }
            collector.emit(result)
        }
    }
}
