/*
 * Sends one JSON POST to url through the shared CsGO client and emits the response text once into
 * the collecting Flow; a non-2xx status throws before anything is emitted.
 */
package com.cs.cachito.net

import com.hjq.gson.factory.GsonFactory
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that posts [requestObj] as JSON to [url] and emits the decoded response body.
 */
class CsGOTestPostClosure3(
    private val url: String,
    private val requestObj: Any?,
    private val block: HttpRequestBuilder.() -> Unit
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val response = client.post(url) {
            contentType(ContentType.Application.Json)
            // requestObj becomes a Gson JSON tree, and a null requestObj becomes a JSON null.
            setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
            // block is called last, so it may replace the content type or body set above.
            block()
        }
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
