package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of a GET request against the main host; emits the decoded response body.
 */
class CsGOGetClosure3(
    private val path: String,
    private val block: HttpRequestBuilder.() -> Unit,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        // Plain concatenation, so path must supply any separator after the host.
        val response = CsGO.client.get(CsGO.main_host + path) {
            block()
        }
        // A non-2xx status throws before emit, so collectors get no value and the flow fails.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(
            response.body<String>()
        )
    }
}
