/*
 * Sends each parsed result to the Response callbacks on the main dispatcher. A non-null result
 * with code 0 goes to success, and anything else goes to fail.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class EditCartGoodsResultCollector<T : BaseResult>(
    private val response: Response<T>
) : FlowCollector<T?>{
    override suspend fun emit(value: T?) {
        if (value != null && value.code == 0) {
            withContext(Dispatchers.Main) {
                response.success(value)
            }
        } else {
            withContext(Dispatchers.Main) {
                // A null result or a null message leaves this as an empty string, and fail
                // receives it unchanged.
                var msg = ""
                value?.message?.also {
                    msg = it
                }
                response.fail(msg)
            }
        }
    }
}
