/*
 * Sends a request and reports its parsed BaseResult to a Response callback on the main thread. It
 * chains a request flow, a mapping step and a catch step, then collects the result.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * http请求，结果在主线程回调给 response
 */
class ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure(
    val path: String,
    val body: Any?,
    val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val cs = ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x1().type

        val rt = flow(ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x2(path, body)) // 请求request

        val ml = ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x3(rt, cs) // 映射BaseResult

                .catch(ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x4()) // 处理异常

        // The flow is cold, so no request is made until this collect runs, and collect suspends
        // until the flow completes.
        ml.collect {

            // Only code 0 counts as success; a null item or any other code goes to fail, and a
            // null item gives an empty message.
            if (it != null && it.code == 0) {

                // Callbacks switch to Dispatchers.Main so they can update views, as
                // ControlShikong4FragmentLoveMeiyisClosure does.
                withContext(Dispatchers.Main) { response.success(it) }

            } else {

                withContext(Dispatchers.Main) { response.fail(it?.message ?: "") }
            }
        }
    }
}
