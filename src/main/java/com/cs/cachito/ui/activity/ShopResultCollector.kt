/*
 * Receives results from the shop request flow and reports each one on the main thread, calling
 * success for code 0 and fail otherwise.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ShopResultCollector(private val response: Response<BaseResult>) : FlowCollector<BaseResult?> {
    override suspend fun emit(value: BaseResult?) {
        // A null result makes value?.code null, which is not 0, so it takes the fail branch with
        // an empty message.
        if (value?.code == 0) {
            withContext(Dispatchers.Main) {
                response.success(value)
            }
        } else {
            withContext(Dispatchers.Main) {
                response.fail(value?.message ?: "")
            }
        }
    }
}
