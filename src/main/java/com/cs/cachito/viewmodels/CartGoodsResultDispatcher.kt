/*
 * Routes a parsed cart result to a Response callback on the main dispatcher: null or a nonzero
 * code calls fail with the message (empty if absent), and code 0 calls success with the result
 * cast to Result.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class CartGoodsResultDispatcher(
    private val callback: Response<Result>
) : FlowCollector<BaseResult?> {
    override suspend fun emit(value: BaseResult?) {
        value
            .let { r ->
                if (r == null || r.code != 0) {
                    withContext(Dispatchers.Main) { callback.fail(r?.message ?: "") }
                } else {
                    withContext(Dispatchers.Main) { callback.success(r as Result) }
                }
            }
    }
}
