/*
 * Dispatches each parsed result on the main thread. Only a non-null value whose code is 0 counts
 * as success; for example, code 1, or a null from a parse failure, goes to fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BindPhoneActivitySendInlinedShopStartPOSTClosure1x5<T : BaseResult>(private val response: Response<T>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Callbacks run on the main thread; code 0 means success.
        if (value != null && value.code == 0) {
            withContext(Dispatchers.Main, BindPhoneActivitySendInlinedShopStartPOSTClosure1x5x1(response, value))
        } else {
            withContext(Dispatchers.Main, BindPhoneActivitySendInlinedShopStartPOSTClosure1x5x2(response, value))
        }
    }
}
