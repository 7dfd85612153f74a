/*
 * Final collector that passes the outcome to the Response on the main thread: code 0 counts as
 * success, and null or any other code counts as failure.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x5(private val response: Response<Result>) : FlowCollector<BaseResult?> {
    override suspend fun emit(value: BaseResult?) {
        if (value == null || value.code != 0) {
            // A null value sends an empty message, so the handler picks its own text.
            withContext(Dispatchers.Main) { response.fail(value?.message ?: "") }
        } else {
            // The cast throws unless the value is really a Result.
            withContext(Dispatchers.Main) { response.success(value as Result) }
        }
    }
}
