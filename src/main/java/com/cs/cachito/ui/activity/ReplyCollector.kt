/*
 * Reports each decoded reply to callback on the main thread. A null reply or a non-zero code goes
 * to fail with its message, or an empty string if there is none. Code 0 runs
 * AiMsgActivityReplyInlinedStartPostClosure1x5x1 on Main.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ReplyCollector(private val callback: Response<BaseResult>) : FlowCollector<BaseResult?> {
    override suspend fun emit(value: BaseResult?) {
        if (value == null || value.code != 0) {
            withContext(Dispatchers.Main) {
                callback.fail(value?.message ?: "")
            }
            return
        }
        withContext(Dispatchers.Main, AiMsgActivityReplyInlinedStartPostClosure1x5x1(callback, value))
    }
}
