/*
 * Flow error handler that prints the stack trace and emits null, so collectors get a null result
 * instead of an exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x4 :
    suspend (FlowCollector<BaseResult?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BaseResult?>, error: Throwable) {
        error.printStackTrace()
        collector.emit(null)
    }
}
