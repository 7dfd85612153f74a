/*
 * Delivers each parsed result to the response callback on the main dispatcher.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x5(
    private val response: Response<BaseResult>
) : FlowCollector<BaseResult?> {
    override suspend fun emit(it: BaseResult?) {
        // A null result from a parse failure or a caught error fails with an empty message, and so
        // does any nonzero code; only code 0 reaches success.
        if (it == null || it.code != 0) {
            withContext(Dispatchers.Main) {
                response.fail(it?.message ?: "")
            }
        } else {
            withContext(Dispatchers.Main) {
                response.success(it)
            }
        }
    }
}
