/*
 * Sends data as a JSON POST to CsGO.baseUrl plus path and emits the raw response text once to the
 * given collector. A non-success status throws instead, so nothing is emitted and the error goes
 * to whoever runs this block.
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

/**
 * 以 JSON 形式 POST 请求数据，并发出响应文本
 */
class ControlManbuFragmentLoveMeiyisInlinedStartPostClosure1x2(
    val path: String,
    val data: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val resp = CsGO.client.post {
            url(CsGO.baseUrl + path)
            contentType(ContentType.Application.Json)
            setBody(GsonFactory.getSingletonGson().toJsonTree(data))
        }
        // Any status outside the 200–299 range ends up here.
        if (!resp.status.isSuccess()) {
            throw Exception("failed with status: ${resp.status}")
        }
        collector.emit(resp.body<String>())
    }
}
