package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * 发起远程：POST 后解析为 Result，code == 0 时在主线程回调成功，否则回调失败
 */
class FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1(
    private val path: String,
    private val requestBody: Any?,
    private val response: Response<Result>,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val type = FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x1().type
        val callback = response as Response<BaseResult>
        FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x3(
            flow(FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x2(path, requestBody)),
            type,
        ).catch(FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x4())
            .collect {
                if (it != null && it.code == 0) {
                    withContext(Dispatchers.Main, FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x5x1(callback, it))
                } else {
                    withContext(Dispatchers.Main, FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x5x2(callback, it))
                }
            }
    }
}
