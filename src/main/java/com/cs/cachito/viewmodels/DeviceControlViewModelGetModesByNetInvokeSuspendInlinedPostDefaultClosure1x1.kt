/*
 * Sends a POST to the main host with the body converted to a Gson JSON tree, then emits the
 * response text to the flow collector. It emits at most one value per collection, and only when
 * the server answers with a success status.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class DeviceControlViewModelGetModesByNetInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val body: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        CsGO.client.request {
            method = HttpMethod.Post
            // The path is appended to main_host as plain text with no separator added, so any
            // leading slash must be in path.
            url(CsGO.main_host + path)
            contentType(ContentType.Application.Json)
            // The qualified this picks the class's body field, because inside the request builder
            // a bare body would refer to the builder's own property.
            setBody(
                GsonFactory.getSingletonGson()
                    .toJsonTree(this@DeviceControlViewModelGetModesByNetInvokeSuspendInlinedPostDefaultClosure1x1.body)
            )
        }.run {
            // A non-2xx status throws an Exception naming the status, so nothing is emitted and
            // the flow ends with that error.
            if (status.isSuccess()) collector.emit(body())
            else throw Exception("failed with status: $status")
        }
    }
}
