/*
 * Starts a remote-info request for the current user's account and the given code, then delivers
 * the outcome to the supplied live data through a response handler. The request runs on the IO
 * dispatcher inside the caller's scope. Its raw text flow is parsed against a type token, errors
 * are handled by a catch stage, and each parsed result is routed back on the Main dispatcher.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.AppRemoteItem
import com.cs.cachito.ext.getUserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeviceControlViewModelGetRemoteInfoClosure(
    private val code: String,
    private val liveData: MutableLiveData<AppRemoteItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = mutableMapOf("account" to getUserAccount(), "code" to code)
        val response = DeviceControlViewModelGetRemoteInfoClosure1x1(liveData)
        // launch returns at once, so invoke finishes before the request does.
        scope.launch(Dispatchers.IO) {
            val type = DeviceControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x1().type
            val flow = flow(
                DeviceControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x2(
                    "/appRemote/getRemoteInfo",
                    map
                )
            )
            DeviceControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x3(flow, type)
                .catch(DeviceControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x4())
                .collect { result ->
                    if (result == null || result.code != 0) {
                        withContext(Dispatchers.Main) {
                            response.fail(result?.message ?: "")
                        }
                    } else {
                        withContext(
                            Dispatchers.Main,
                            DeviceControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x5x1(
                                response,
                                result
                            )
                        )
                    }
                }
        }
    }

}
