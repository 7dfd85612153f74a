/*
 * Coroutine block that hands an already parsed result to response.success; it ignores the scope it
 * receives, so the caller's context decides the thread.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope

class BindPhoneActivityBindInlinedShopStartPOSTClosure1x5x1(
    val response: Response<BaseResult>,
    val result: BaseResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        response.success(result)
    }
}
