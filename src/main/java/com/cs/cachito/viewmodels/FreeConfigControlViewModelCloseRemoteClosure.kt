/*
 * Sends a close-remote request for one code: invoke builds a form from getUserAccount() and the
 * code, launches the post on an IO coroutine in the given scope, and returns without waiting for
 * the reply.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 关闭远程控制
 */
internal class FreeConfigControlViewModelCloseRemoteClosure(
    private val code: String,
    private val remoteCode: MutableLiveData<String>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val form = mutableMapOf(
            "account" to getUserAccount(),
            "code" to code
        )
        // The reply handler wraps remoteCode; the unchecked cast to Response<BaseResult> lets
        // startPost accept it.
        val response = FreeConfigControlViewModelCloseRemoteClosure1x1(remoteCode)
        scope.launch(Dispatchers.IO) {
            startPost("/appRemote/closeRemote", form, response as Response<BaseResult>)
        }
    }
}
