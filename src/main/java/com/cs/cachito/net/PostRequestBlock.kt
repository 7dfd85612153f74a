/*
 * Sends requestObj as a JSON POST to url through CsGO.client and emits the response body to the
 * collector as a String. Each successful call emits exactly one string, the same shape
 * JsonMappingFlow takes as its upstream.
 */
package com.cs.cachito.net

import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class PostRequestBlock(private val url: String, private val requestObj: Any?) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.request(HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(this@PostRequestBlock.url)
            contentType(ContentType.Application.Json)

            // Gson first turns requestObj into a JsonElement tree, and a null requestObj becomes a
            // JSON null.
            val requestJson = GsonFactory.getSingletonGson().toJsonTree(requestObj)
            setBody(requestJson)
        })

        if (response.status.isSuccess()) {
            collector.emit(response.call.body())
        } else {
            // A non-2xx status throws instead of emitting, so the exception reaches whoever
            // collects.
            throw Exception("failed with status: ${response.status}")
        }
    }
}
