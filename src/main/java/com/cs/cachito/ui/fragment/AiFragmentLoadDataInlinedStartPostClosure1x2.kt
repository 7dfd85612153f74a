/*
 * Flow body that sends one POST with the request object serialized as JSON to the path resolved by
 * PathUrlBuilder, then emits the raw response text once.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.net.CsGO
import com.cs.cachito.ui.activity.PathUrlBuilder
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

/** 发送 POST JSON 请求并返回响应体字符串 */
class AiFragmentLoadDataInlinedStartPostClosure1x2(
    private val requestObj: Any?,
    private val path: String
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        // 默认主机下的接口 URL
        builder.url(PathUrlBuilder(path))
        builder.contentType(ContentType.Application.Json)
        // A null request object becomes JSON null rather than being skipped.
        builder.setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
        val response = client.post(builder)
        // Network or read failures throw here and reach the downstream catch instead of emitting.
        collector.emit(response.body<String>())
    }
}
