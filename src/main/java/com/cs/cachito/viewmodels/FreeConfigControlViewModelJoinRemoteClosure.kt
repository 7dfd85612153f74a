/*
 * Posts a join request to the remote endpoint and routes the outcome into the given LiveData of a
 * Boolean and String pair. The request map and response handler are built in the calling
 * coroutine, then the HTTP flow runs in a child launched on the IO dispatcher. As a result, invoke
 * returns before the request finishes.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.ext.userAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class FreeConfigControlViewModelJoinRemoteClosure(
    private val code: String,
    private val liveData: MutableLiveData<Pair<Boolean, String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The map holds the userAccount value as read at call time, next to the join code passed
        // to the constructor.
        val request =
            mutableMapOf("account" to userAccount, "code" to code)
        val response = FreeConfigControlViewModelJoinRemoteClosure1x1(liveData)
        scope.launch(Dispatchers.IO) {
            val type = FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x1().type
            FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x3(
                flow(
                    FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x2(
                        "/appRemote/joinRemote",
                        request,
                    ),
                ),
                type,
            )
                .catch(FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x4())
                .collect(FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x5(response))
        }
    }
}
