package com.cs.cachito.net

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a GET request to the main host and emits the response body as text.
 */
class ApiServiceStartGETInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        // path is appended to main_host as given, with no separator added between them.
        val response = CsGO.client.get(CsGO.main_host + path)
        // A non-success status throws before the body is read, so no error text is ever emitted.
        if (!(response.status.isSuccess())) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body())
    }
}
