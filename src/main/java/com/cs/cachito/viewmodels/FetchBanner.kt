/*
 * Posts a JSON body to a path under the shared client's base URL and emits the response text into
 * the enclosing flow. A non-success status throws instead, so a downstream catch operator handles
 * it.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.fetchBanner(url: String, body: Any?) {
    val response: HttpResponse = CsGO.client.post {
        method = HttpMethod.Post
        url(CsGO.baseUrl + url)
        contentType(ContentType.Application.Json)
        // The body goes through the singleton Gson as a JSON tree, so a null body is sent as JSON
        // null.
        setBody(GsonFactory.getSingletonGson().toJsonTree(body))
    }
    if (response.status.isSuccess()) {
        runCatching { response.body<String>() }
            .onFailure {
                // A failure to read the body propagates to the collector instead of being emitted.
                throw it
            }
            .onSuccess {
                emit(it)
            }
    } else {
        throw Exception("failed with status: ${response.status}")
    }
}
