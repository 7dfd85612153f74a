/*
 * Sends each parsed result to the callback on the main thread. A non-null result with code 0
 * counts as success, and anything else counts as failure.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AiFragmentDeleteLoveInlinedStartPostClosure1x5(private val callback: Response<BaseResult>) : FlowCollector<BaseResult?> {
    override suspend fun emit(ret: BaseResult?) {
        // For example, code 1 goes to fail with its message, and a null result goes to fail with
        // an empty string.
        if (ret != null && ret.code == 0) {
            withContext(Dispatchers.Main) {
                callback.success(ret)
            }
        } else {
            withContext(Dispatchers.Main) {
                callback.fail(ret?.message ?: "")
            }
        }
    }
}
