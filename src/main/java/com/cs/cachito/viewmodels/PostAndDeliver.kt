/*
 * Fetches and parses an app-version response, then reports on the main dispatcher: success when
 * code is zero, otherwise failure.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult

import com.cs.cachito.data.AppInfo
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

suspend fun postAndDeliver(url: String, body: Any?, response: Response<BaseResult>) {
    // region response parse
    val type = object : TypeToken<AppInfo>() {}.type
    // Network or parse errors upstream are printed and replaced by a single null, so they end in
    // fail rather than escaping from collect.
    val responseFlow =
        AppVersionParsedFlow(flow { fetchBanner(url, body) }, type)
            .catch {
                it.printStackTrace()
                emit(null)
            }
    // endregion

    // region collect and deliver (post to main)
    responseFlow.collect {
        if (it != null && it.code == 0) {
            withContext(Dispatchers.Main) { response.success(it) }
        } else {
            // A null result, or a result with no message, gives fail an empty string.
            withContext(Dispatchers.Main) { response.fail(it?.message ?: "") }
        }
    }
    // endregion
}
