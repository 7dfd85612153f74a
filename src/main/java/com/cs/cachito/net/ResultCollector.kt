/*
 * Sends each parsed result to the Response callback on the Main dispatcher. It calls success only
 * for a non-null result with code 0 and calls fail otherwise.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ResultCollector<T : BaseResult>(private val callback: Response<T>) :FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null && value.code == 0) {
            withContext(Dispatchers.Main) {
                callback.success(value)
            }
        } else {
            withContext(Dispatchers.Main) {
                // A null result, or one without a message, is reported as an empty string.
                callback.fail(value?.message ?: "")
            }
        }
    }
}
