/*
 * Suspending block that only forwards its stored result to the callback's success method; it
 * ignores the coroutine scope it receives.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope

class OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x5x1(
    val response: Response<BaseResult>,
    val body: BaseResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        response.success(body)
    }
}
