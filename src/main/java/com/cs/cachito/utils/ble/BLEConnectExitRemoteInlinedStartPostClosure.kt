/*
 * Sends one JSON POST, parses the reply and reports it to the callback on the main thread. The
 * steps run as a flow: a non-success status throws and catch turns it into null, a parse error
 * also yields null, and only a non-null result with code 0 reaches success; anything else calls
 * fail with the result's message or an empty string.
 */
package com.cs.cachito.utils.ble

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * Posts [requestObj] as JSON to [path] and reports the parsed result to [callback] on the main thread.
 * A failed request or an unreadable response is reported as a failure.
 */
class BLEConnectExitRemoteInlinedStartPostClosure(
        private val path: String, private val requestObj: Any?, private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The type comes from a TypeToken subclass, so Gson receives the token's full generic
        // type.
        val type =
            ExitRemoteResultToken().type

        flow {

            CsGO.client.post {
                url("${CsGO.main_host}$path")
                contentType(ContentType.Application.Json)

                // The request object becomes a Gson JSON tree, which is sent as the JSON body.
                setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
            }.let {
                if (it.status.isSuccess()) {
                    emit(it.body<String>())
                } else throw Exception("failed with status: ${it.status}")
            }

        }.transform {
            emit(
                try {
                    // A body Gson cannot parse becomes null here rather than ending the flow, so
                    // it goes to fail.
                    GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
                } catch (e: Exception) {
                    null
                }
            )
        }.catch {
            it.printStackTrace()
            // A failed request, such as a non-success status, emits one null, so the callback
            // still runs once.
            emit(null)
        }.collect {
            // A parsed result with code 1, for example, goes to fail with its own message.
            if (it != null && it.code == 0) {
                withContext(Dispatchers.Main) {
                    callback.success(it)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.fail(it?.message ?: "")
                }
            }
        }
    }
}
