/*
 * Main-thread step that passes the successful result to response.success; it does not use the
 * scope it receives.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope

class BindPhoneActivitySendInlinedShopStartPOSTClosure1x5x1<T : BaseResult>(
    private val response: Response<T>,
    private val result: T
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        response.success(result)
    }
}
