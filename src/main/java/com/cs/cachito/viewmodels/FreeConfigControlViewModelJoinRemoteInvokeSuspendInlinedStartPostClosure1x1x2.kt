/*
 * Flow source for the join-remote POST: it sends params as JSON to the shared base URL plus path
 * through the shared client and emits the whole response body as one string. Non-success statuses
 * throw instead of emitting, so downstream steps see an exception rather than a value.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x2(
    private val path: String,
    private val params: Any
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            // This is plain concatenation, so exactly one slash must sit between baseUrl and path.
            url(CsGO.baseUrl + path)
            contentType(ContentType.Application.Json)
            // The body is a Gson tree, not a string, so how it is written depends on how the
            // shared client is set up.
            setBody(GsonFactory.getSingletonGson().toJsonTree(params))
        }
        val statement = HttpStatement(request, client)

        // Without a block, execute() reads the whole response first, so body() can still be read
        // afterwards.
        val response = statement.execute()
        if (response.status.isSuccess()) {
            val bodyStr = response.body<String>()
            collector.emit(bodyStr)
        } else {
            throw Exception("failed with status: ${response.status}")
        }
    }
}
