/*
 * Flow body that POSTs params as JSON to the base URL plus path, then emits the raw response text.
 * A non-success status throws, so a downstream catch operator handles both transport and HTTP
 * errors.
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
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x2(
    private val path: String,
    private val params: Any?,
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response: HttpResponse = CsGO.client.post {
            url(CsGO.baseUrl + path)
            contentType(ContentType.Application.Json)
            // Params go through Gson's tree model, so a null params becomes a JSON null body.
            var json = GsonFactory.getSingletonGson().toJsonTree(params)
            setBody(json)
        }
        // Only 2xx statuses emit a value.
        if (response.status.isSuccess()) {
            collector.emit(response.body<String>())
        } else {
            throw Exception("failed with status: ${response.status}")
        }
    }
}
