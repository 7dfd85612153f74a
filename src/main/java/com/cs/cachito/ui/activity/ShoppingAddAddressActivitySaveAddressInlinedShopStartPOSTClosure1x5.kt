/*
 * Turns each decoded result into a response callback on the main thread. Code 0 calls success, and
 * any other code or a null result calls fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x5(
    val response: Response<BaseResult>,
) : FlowCollector<BaseResult?> {

    override suspend fun emit(value: BaseResult?) {
        val result = value
        if (result != null && result.code == 0) {
            withContext(Dispatchers.Main) {
                response.success(result)
            }
        } else {
            withContext(Dispatchers.Main) {
                // A null result falls back to an empty message. For example, code 2 with message
                // "x" calls fail("x").
                response.fail(result?.message ?: "")
            }
        }
    }
}
