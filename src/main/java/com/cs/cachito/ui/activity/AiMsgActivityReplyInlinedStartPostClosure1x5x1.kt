/*
 * Coroutine block that hands an already decoded result to callback.success. It runs on whatever
 * dispatcher launches it.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

import kotlinx.coroutines.CoroutineScope

class AiMsgActivityReplyInlinedStartPostClosure1x5x1<T : BaseResult>(
    private val callback: Response<T>,
    private val ret: T
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.success(ret)
    }
}
