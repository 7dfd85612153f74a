/*
 * Posts a JSON request to a remote endpoint and passes the decoded AppRemote reply to a Response
 * callback on the main thread. The HTTP call, status check, parsing and error handling run as one
 * flow, so each failure becomes a null item that ends in response.fail.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.AppRemote
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FreeConfigControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1(
    private val path: String,
    private val requestBody: Any?,
    private val response: Response<AppRemote>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Gson decodes the reply with this Type rather than with the class alone.
        val type = FreeConfigControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x1().type
        CsGO.apply {
            flow {
                val httpResponse = client.post(baseUrl + path) {
                    contentType(ContentType.Application.Json)
                    setBody(GsonFactory.getSingletonGson().toJsonTree(requestBody))
                }
                if (!httpResponse.status.isSuccess()) {
                    // Non-2xx statuses throw here, so the catch below turns them into a null
                    // result.
                    throw Exception("failed with status: ${httpResponse.status}")
                }
                emit(httpResponse.body<String>())
            }.map {
                // Unparseable replies are passed on as null and end up in response.fail
                try {
                    return@map GsonFactory.getSingletonGson().fromJson<AppRemote>(it, type)
                } catch (e: Exception) {
                    return@map null
                }
            }.catch {
                it.printStackTrace()
                // Network, status and body-read errors emit null instead of ending silently, so
                // the caller still gets fail, with an empty message.
                emit(null)
            }.collect {
                withContext(Dispatchers.Main) {
                    // Only code 0 counts as success. For example, a parsed reply with code 1 goes
                    // to fail with its own message.
                    if (it != null && it.code == 0) response.success(it)
                    else response.fail(it?.message.orEmpty())
                }
            }
        }
    }
}
