/*
 * Posts body as JSON to CsGO.baseUrl plus path, parses the reply with Gson as BaseResult, and
 * reports to response on the main thread. The request runs as a flow with one element. A non-2xx
 * status throws, and catch turns that into null. A parse error also maps to null. Only a non-null
 * result with code 0 counts as success; anything else calls fail with the result's message, or an
 * empty string.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.JsonElement
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ControlTouHuanFragmentModifyInlinedStartPostClosure(
    private val path: String,
    private val body: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Gson type of the parsed result
        val type = ControlTouHuanFragmentModifyInlinedStartPostClosure1x1().type
        flow {
            val client = CsGO.client
            val statement = client.preparePost {
                url(CsGO.baseUrl + path)
                contentType(ContentType.Application.Json)
                // The shared Gson converts body to a tree first, so a null body becomes a JSON
                // null element.
                val element: JsonElement? = GsonFactory.getSingletonGson().toJsonTree(body)
                setBody(element)
            }

            val httpResponse: HttpResponse = statement.execute()
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }

            // The reply is read as raw text so that Gson, not ktor, decodes it in map.
            val body = httpResponse.body<String>()
            emit(body)
        }.map {
            try {
                GsonFactory.getSingletonGson().fromJson(it, type) as BaseResult
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect {
            // For example, a result with code 1 takes the fail branch even though the HTTP status
            // was 2xx.
            if (it != null && it.code == 0) {
                // The flow runs in the caller's context, so callbacks switch to Main explicitly.
                withContext(Dispatchers.Main) { response.success(it) }
            } else {
                withContext(Dispatchers.Main) { response.fail(it?.message ?: "") }
            }
        }
    }
}
