/*
 * Turns the payload into a Gson JSON tree and posts it through the shared CsGO client to
 * CsGO.baseUrl joined directly with path, with no separator added. Each invocation emits at most
 * one string. Any status outside the 2xx range throws before anything is emitted, so the failure
 * reaches downstream error handling instead of a body.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

// Posts the payload as JSON and emits the raw response body
class DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x2(
    private val path: String,
    private val payload: Any?,
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        CsGO.client.post {
            url(CsGO.baseUrl + path)
            contentType(ContentType.Application.Json)
            setBody(GsonFactory.getSingletonGson().toJsonTree(payload))
        }.let { response ->
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            collector.emit(response.body<String>())
        }
    }
}
