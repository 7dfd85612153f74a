/*
 * Routes each BaseResult to a Response callback on the main thread. Code 0 means success, and
 * anything else, including null, calls fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AddAiLoveActivitySaveInlinedStartPostClosure1x5(
    private val callback: Response<BaseResult>
) : FlowCollector<BaseResult?> {

    override suspend fun emit(value: BaseResult?) {
        if (value != null && value.code == 0) {
            withContext(Dispatchers.Main) {
                callback.success(value)
            }
            return
        }
        withContext(Dispatchers.Main) {
            // A null result or a null message reaches fail as an empty string.
            callback.fail(value?.message ?: "")
        }
    }
}
