/*
 * Coroutine body that runs a request flow built from a URL and a payload, and reports the reply to
 * a Response on the main thread. The flow is wrapped together with a type taken from a type token,
 * then passes through a catch handler. Each collected item is cast to BaseResult and routed to
 * success or fail.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ControlShikong4FragmentModifyInlinedStartPostClosure(
    private val url: String,
    private val payload: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ControlShikong4FragmentModifyInlinedStartPostClosure1x1().type
        val flow = flow(ControlShikong4FragmentModifyInlinedStartPostClosure1x2(url, payload))
        ControlShikong4FragmentModifyInlinedStartPostClosure1x3(flow, type)
            .catch(ControlShikong4FragmentModifyInlinedStartPostClosure1x4())
            .collect { model ->
                val result = model as BaseResult?
                // A code of 0 means the request succeeded
                if (result != null && result.code == 0) {
                    withContext(Dispatchers.Main) {
                        response.success(result)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // A null result gives fail an empty message.
                        response.fail(result?.message ?: "")
                    }
                }
            }
    }
}
