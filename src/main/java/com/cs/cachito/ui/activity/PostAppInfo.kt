/*
 * Posts a body to a URL and reports the outcome to a Response. The reply is wrapped as an AppInfo
 * flow, a failed request becomes a null result, and AppInfoResultCollector sends success or
 * failure on the main thread.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AppInfo
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend inline fun postAppInfo(
    url: String,
    objectBody: Any?,
    response: Response<Any?>,
) {
    val type: Type = object : TypeToken<AppInfo>() {}.type
    // The post runs only when the flow is collected below.
    val source = flow { emit(CsGO.post(url, objectBody)) }
    val appInfoFlow: Flow<AppInfo?> = AppInfoFlow(source, type)
    appInfoFlow
        // A failed request is passed on as a null result
        .catch { e ->
            e.printStackTrace()
            // The null then reaches the collector as a failure with an empty message.
            emit(null)
        }
        .collect(AppInfoResultCollector(response))
}
