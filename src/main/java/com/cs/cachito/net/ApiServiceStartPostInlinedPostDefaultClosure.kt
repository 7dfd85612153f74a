/*
 * Sends one JSON POST to the base URL plus path and emits the response text into the given
 * collector. Invoke works as a flow builder block, so the emitted string feeds later flow stages.
 * A non-success status throws instead, which ends the flow where a downstream catch can handle it.
 */
package com.cs.cachito.net

import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts [requestObj] as JSON to [path] and emits the response body as text.
 */
class ApiServiceStartPostInlinedPostDefaultClosure(
    private val path: String,
    private val requestObj: Any?
) : suspend (FlowCollector<String>) -> Unit {
    @Throws(Exception::class)
    override suspend fun invoke(collector: FlowCollector<String>) =
        CsGO.client.post {
            url("${CsGO.baseUrl}$path")
            contentType(ContentType.Application.Json)
            setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
        }.let {
            // Non-2xx statuses throw before the body is read, so nothing is emitted for them.
            if (!it.status.isSuccess()) {
                throw Exception("failed with status: ${it.status}")
            }
            it.body<String>()
        }.let {
            collector.emit(it)
        }
}
