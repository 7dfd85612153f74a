/*
 * Emits one string: the body of a JSON POST to path, sent through the shared CsGO client. The data
 * is turned into a Gson JSON tree for the body. A non-2xx status throws instead of emitting, so a
 * collector gets either the response text or an exception.
 */
package com.cs.cachito.ui.fragment.control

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

class ControlManbuFragmentModifyInlinedStartPostClosure1x2(private val path: String,
                    private val data: Any? ) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val response = client.post {
            url(path)
            contentType(ContentType.Application.Json)
            setBody(
                GsonFactory.getSingletonGson().toJsonTree(data)
            )
        }
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
