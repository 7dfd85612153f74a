/*
 * Suspend block that reports failure through response.fail with the result's message, or an empty
 * string when the result or its message is null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope

class MyActivityGetIntegralInlinedShopStartGETClosure1x5x2(
    private val response: Response<Integral>,
    private val result: Integral?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        response.fail(result?.message?:"")
    }
}
