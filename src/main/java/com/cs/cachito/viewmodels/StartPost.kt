/*
 * Posts form to url as a cold flow, hands that flow and a TypeToken's Type to a wrapper, and
 * delivers its result to response through StartPostCollector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 发起post请求
 */
internal suspend fun startPost(
    url: String,
    form: Any?,
    response: Response<BaseResult>
) {
    val type = FreeConfigControlViewModelCloseRemoteInvokeSuspendInlinedStartPostClosure1x1x1().type
    FreeConfigControlViewModelCloseRemoteInvokeSuspendInlinedStartPostClosure1x1x3(
        flow(FreeConfigControlViewModelCloseRemoteInvokeSuspendInlinedStartPostClosure1x1x2(url, form)),
        type
    ).catch {
        // Any upstream exception is printed and turned into a null emission, so the collector
        // reports fail instead of the exception escaping.
        it.printStackTrace()
        emit(null)
    }.collect(StartPostCollector(response))
}
