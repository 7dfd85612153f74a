/*
 * Sends a JSON POST through the shared CsGO client, parses the reply into a BaseResult with Gson,
 * and reports to a Response callback on the main thread. Thrown errors, non-2xx statuses and
 * unparseable bodies all leave the result null, so they end in fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Posts the body as JSON and hands the parsed result to the callback on the main thread.
class LoginActivityLoginInlinedStartPostClosure(
    private val url: String,
    private val body: Any,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = object : TypeToken<BaseResult>() {}.type
        var result: BaseResult? = null

        try {
            val response = CsGO.client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(this@LoginActivityLoginInlinedStartPostClosure.body))
            }

            // Throwing here jumps to the outer catch, so an HTTP error skips parsing and reaches
            // fail with an empty message.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }

            val data = response.body<String>()
            try {
                result = GsonFactory.getSingletonGson().fromJson(data, type)
            } catch (e: Exception) {
                // an unparseable body leaves the result null
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }

        withContext(Dispatchers.Main) {
            // Only code 0 counts as success. For example, a parsed body with code 1 goes to fail
            // with its own message, and a null result passes an empty string.
            if (result != null && result.code == 0) {
                callback.success(result)
            } else {
                callback.fail(result?.message ?: "")
            }
        }
    }
}
