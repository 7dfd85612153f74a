/*
 * POSTs the given data as a JSON tree to baseUrl plus postUrl with the shared client and emits the
 * raw response body to the collector. A non-success status throws instead of emitting, so recovery
 * is left to whatever catches around the calling flow.
 */
package com.cs.cachito.viewmodels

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

suspend inline fun postUserCount (
    collector: FlowCollector<String>,
    postUrl: String,
    data: Any,
) {
    val response = CsGO.client.post {
        url(CsGO.baseUrl + postUrl)
        contentType(ContentType.Application.Json)
        setBody(GsonFactory.getSingletonGson().toJsonTree(data))
    }
    if (!response.status.isSuccess()) {
        throw Exception("failed with status: ${response.status}")
    }
    val resBody = response.body<String>()
    collector.emit(resBody)
}
