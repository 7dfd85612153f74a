/*
 * Wraps one GET as a flow body: each collection builds a new request for the stored URL, sends it
 * via the shared CsGO.client and emits the text once.
 */
package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector

// Sends a GET request to the given URL and emits the decoded body.
class CsGOTestGetClosure3(
    private val url: String,
    private val block: HttpRequestBuilder.() -> Unit,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val builder = HttpRequestBuilder().apply {
            // Qualified so the argument is the stored string, not the builder's own url property.
            url(this@CsGOTestGetClosure3.url)
            block()
        }
        val response = client.get(builder)
        // Non-2xx statuses throw, so the flow fails without emitting.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
