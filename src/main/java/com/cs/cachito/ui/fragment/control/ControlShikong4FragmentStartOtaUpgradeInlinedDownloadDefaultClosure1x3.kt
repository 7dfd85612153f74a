/*
 * Coroutine body that delivers a download's Result to the response's success callback. A null
 * response skips the call, and a null result throws NullPointerException.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.Result

import com.cs.cachito.net.DownloadResponse
import kotlinx.coroutines.CoroutineScope

class ControlShikong4FragmentStartOtaUpgradeInlinedDownloadDefaultClosure1x3(
    private val response: DownloadResponse<Result>?,
    private val result: Result?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? = response?.success(result!!)
}
