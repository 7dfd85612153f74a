/*
 * Flow body that POSTs JSON to CsGO.baseUrl plus url and emits the response text once. A
 * non-success status throws instead of emitting, so the error reaches any catch operator
 * downstream.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x2(
    val url: String,
    val body: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        // url is appended directly to baseUrl, so it must be a path that fits after that prefix.
        builder.url(CsGO.baseUrl + url)
        builder.contentType(ContentType.Application.Json)
        // body is first turned into a Gson JSON tree, so a null body is sent as JSON null.
        builder.setBody(GsonFactory.getSingletonGson().toJsonTree(body))
        val response = client.preparePost(builder).execute()
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
