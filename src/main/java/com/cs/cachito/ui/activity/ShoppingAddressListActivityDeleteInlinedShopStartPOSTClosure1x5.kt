/*
 * Hands a parsed BaseResult to a Response callback on the main thread. A null result or a non-zero
 * code calls fail with the message, or with an empty string if there is none. Code 0 calls
 * success.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x5(
    val response: Response<BaseResult>
) : FlowCollector<BaseResult?> {

    override suspend fun emit(result: BaseResult?) {
        val baseResult = result
        if (baseResult == null || baseResult.code != 0) {
            withContext(Dispatchers.Main) {
                response.fail(baseResult?.message.orEmpty())
            }
            // The return stops a failed result from also reaching success.
            return
        }

        withContext(Dispatchers.Main) {
            response.success(baseResult)
        }
    }
}
