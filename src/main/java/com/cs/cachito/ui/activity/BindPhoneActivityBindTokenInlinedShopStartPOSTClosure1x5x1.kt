/*
 * Coroutine block that passes an already checked, non-null BindToken to the success method of the
 * callback; the scope argument is unused.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BindToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope

class BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x5x1(
    private val response: Response<BindToken>,
    private val result: BindToken,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        response.success(result)
    }
}
