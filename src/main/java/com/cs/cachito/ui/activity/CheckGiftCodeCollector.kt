/*
 * Hands a gift-code check result to the main thread: a non-null result with code 0 goes to one
 * handler built from the response, and anything else, including null, goes to another.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CheckGiftCodeCollector(private val response: Response<BaseResult>) : FlowCollector<BaseResult?> {
    override suspend fun emit(value: BaseResult?) {
        if (value != null && value.code == 0) {
            withContext(Dispatchers.Main, GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x5x1(response, value))
        } else {
            withContext(Dispatchers.Main, GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x5x2(response, value))
        }
    }
}
