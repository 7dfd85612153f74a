/*
 * Final collector that reports each result to the callback on the main thread.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AiFragmentLoadDataInlinedStartPostClosure1x5<T : BaseResult?>(
    private val callback: Response<BaseResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only a non-null result with code 0 counts as success; for example, code 500 or a null
        // value goes to fail, with an empty message when the value is null.
        if (value != null && value.code == 0) {
            // 请求成功
            withContext(Dispatchers.Main) { callback.success(value) }
        } else {
            // 请求失败
            withContext(Dispatchers.Main) { callback.fail(value?.message ?: "") }
        }
    }
}
