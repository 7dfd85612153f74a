/*
 * Coroutine body that runs a POST with url and body and delivers the AppInfo result to response on
 * the main thread. It builds a type token and a source flow, wraps them, attaches a catch handler,
 * and then collects.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.AppInfo
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure(
    val url: String,
    val body: Any?,
    val response: Response<AppInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x1().type
        val source = flow(ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x2(url, body))
        ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x3(source, type)
            .catch(ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x4())
            .collect { value ->
                val result = value as AppInfo?
                // 结果回调切回主线程
                if (result != null && result.code == 0) {
                    withContext(Dispatchers.Main) { response.success(result) }
                } else {
                    // Any other code goes to fail, and a null result gives fail an empty message.
                    withContext(Dispatchers.Main) { response.fail(result?.message ?: "") }
                }
            }
    }
}
