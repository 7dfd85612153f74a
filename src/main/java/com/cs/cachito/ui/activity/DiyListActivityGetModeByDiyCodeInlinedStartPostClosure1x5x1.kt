/*
 * Coroutine block that hands a decoded, non-null BaseResult to the given response's success
 * callback, on whatever dispatcher launches it.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope

class DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x5x1(
    private val response: Response<BaseResult>,
    private val result: BaseResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        response.success(result)
    }
}
