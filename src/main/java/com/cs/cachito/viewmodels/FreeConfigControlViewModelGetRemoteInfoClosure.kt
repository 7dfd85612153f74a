/*
 * Builds the request parameters from the stored user account and the given code, wraps the target
 * LiveData in a response object, and starts the POST to the remote-info path in the caller's scope
 * on the IO dispatcher.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.AppRemoteItem
import com.cs.cachito.ext.getUserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FreeConfigControlViewModelGetRemoteInfoClosure(
    private val code: String,
    private val liveData: MutableLiveData<AppRemoteItem>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as the job is launched, so any result can only arrive later through the
     * objects handed to that job.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The same map instance goes to the launched block, so it must not be changed after
        // launch.
        var params = mutableMapOf<String, String>()
        params["account"] = getUserAccount()
        params["code"] = code
        val response = FreeConfigControlViewModelGetRemoteInfoClosure1x1(liveData)
        // The request itself runs on the IO dispatcher
        scope.launch(
            Dispatchers.IO,
            block = FreeConfigControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1(
                "/appRemote/getRemoteInfo",
                params,
                response
            )
        )
    }
}
