/*
 * Collects each BaseResult from the order-data flow and switches to the main dispatcher to run one
 * of two closures built from the stored Response, chosen by the result's code.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OrderDataCollector(private val response: Response<BaseResult>) : FlowCollector<BaseResult?> {
    override suspend fun emit(result: BaseResult?) {
        // A null result takes the else branch too, because result?.code is then null and null == 0
        // is false.
        if (result?.code == 0) {
            withContext(
                Dispatchers.Main,
                OrderFragmentGetOrderDataInlinedShopStartGETClosure1x5x1(response, result)
            )
        } else {
            withContext(
                Dispatchers.Main,
                OrderFragmentGetOrderDataInlinedShopStartGETClosure1x5x2(response, result)
            )
        }
    }
}
