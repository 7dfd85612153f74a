/*
 * Routes each bind-token result to the callback: a non-null result with code 0 goes to the success
 * step, and anything else, including null, goes to the failure step.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BindToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x5(private val response: Response<BindToken>) : FlowCollector<BindToken?> {
    override suspend fun emit(value: BindToken?) {
        // Callbacks run on the main thread; code 0 means success.
        if (value != null && value.code == 0) {
            withContext(Dispatchers.Main, BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x5x1(response, value))
        } else {
            // Null results reach this branch too, so the failure step gets a nullable value.
            withContext(Dispatchers.Main, BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x5x2(response, value))
        }
    }
}
