/*
 * Serves as a flow body: it POSTs requestObj as JSON to CsGO.baseUrl plus path through the shared
 * CsGO.client, then emits the response text once to the collector.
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
 * 以 JSON 形式 POST 请求对象，并把响应文本发给下游
 */
class ApiServiceStartPostInvokeSuspendInlinedPostDefaultClosure1x1(
        private val path: String,
        private val requestObj: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val res = CsGO.client.post {
            url(CsGO.baseUrl + path)
            contentType(ContentType.Application.Json)
            setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
        }
        // isSuccess accepts only 2xx; any other status, e.g. 404, throws instead of emitting, so
        // the flow fails and downstream receives nothing.
        if (res.status.isSuccess()) {
            collector.emit(res.body<String>())
        } else {
            throw Exception("failed with status: ${res.status}")
        }
    }
}
