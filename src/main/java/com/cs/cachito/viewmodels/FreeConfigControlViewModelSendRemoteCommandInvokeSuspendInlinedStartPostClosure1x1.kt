/*
 * Turns url and body into a flow, passes it with a Type read from a fresh ...1x1x1 instance
 * through the ...1x1x3 stage and an error handler, then collects every result into the given
 * Response through ResponseCollector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FreeConfigControlViewModelSendRemoteCommandInvokeSuspendInlinedStartPostClosure1x1(
    val url: String,
    val body: Any?,
    val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(self: CoroutineScope) {
        val type: Type = FreeConfigControlViewModelSendRemoteCommandInvokeSuspendInlinedStartPostClosure1x1x1().type
        // Touches the client object before the request is built
        CsGO
        val requestFlow = flow(FreeConfigControlViewModelSendRemoteCommandInvokeSuspendInlinedStartPostClosure1x1x2(url, body))
        // The catch is applied after the ...1x1x3 stage, so exceptions thrown upstream go to the
        // ...1x1x4 handler instead of leaving invoke; collect suspends until the flow completes.
        val resultFlow = FreeConfigControlViewModelSendRemoteCommandInvokeSuspendInlinedStartPostClosure1x1x3(requestFlow, type)
            .catch(FreeConfigControlViewModelSendRemoteCommandInvokeSuspendInlinedStartPostClosure1x1x4())
        resultFlow.collect(ResponseCollector(response))
    }
}
