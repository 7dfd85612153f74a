/*
 * Runs the set-top request as a suspend function that takes a CoroutineScope: it POSTs the body as
 * JSON to CsGO.baseUrl plus the url, parses the reply as BaseResult, and reports the outcome to
 * the given Response on the main thread. The request, parsing and error handling form one cold
 * flow, so each failure path turns into a single null result.
 */
package com.cs.cachito.ui.activity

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
import kotlinx.coroutines.flow.map

class DiyModifyActivitySetTopInlinedStartPostClosure(
    private val url: String,
    private val body: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Gson target Type comes from a helper instance's type property.
        val type = DiyModifyActivitySetTopInlinedStartPostClosure1x1().type
        flow {
            val client = CsGO.client
            val httpResponse = client.post {
                url(CsGO.baseUrl + this@DiyModifyActivitySetTopInlinedStartPostClosure.url)
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(this@DiyModifyActivitySetTopInlinedStartPostClosure.body))
            }
            // A non-2xx status throws here, and the catch below turns it into a null result.
            if (httpResponse.status.isSuccess()) {//http code 在 200-300
                emit(httpResponse.body<String>())
            } else {
                throw Exception("failed with status: ${httpResponse.status}")
            }
        }.map { json ->
            return@map try {
                GsonFactory.getSingletonGson().fromJson<BaseResult?>(json, type)
            } catch (e: Exception) {
                null
            }
        }.catch { e ->
            e.printStackTrace()
            emit(null)
        }.collect { result ->
            if (result != null) {
                // Only code 0 counts as success, and a null message becomes an empty string.
                if (result.code == 0) {
                    withContext(Dispatchers.Main) {
                        response.success(result);
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        response.fail(result.message ?: "");
                    }
                }
            } else {
                // A null result has no server message, so the callback receives an empty string.
                withContext(Dispatchers.Main) {
                    response.fail("");
                }
            }
        }
    }
}
