/*
 * Turns one shop POST into a flow body: each collection builds a fresh request from the fixed
 * path, credentials and payload, sends it through the shared CsGO.client, and emits the response
 * text once.
 */
package com.cs.cachito.net

import com.hjq.gson.factory.GsonFactory
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector

// Posts the request object as JSON to the shop path with session cookies and emits the decoded body.
class CsGOShopPostClosure3(
    private val path: String,
    private val token: String,
    private val account: String,
    private val requestObj: Any?,
    private val block: HttpRequestBuilder.() -> Unit,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val builder = HttpRequestBuilder().apply {
            url(CsGO.shop_host + path)
            contentType(ContentType.Application.Json)
            // Each header call adds its own Cookie value, so the token and the account id go out
            // as two separate entries rather than one joined string.
            header(HttpHeaders.Cookie, "SESS=$token")
            header(HttpHeaders.Cookie, "user_id=$account")
            setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
            // Applied last, so the caller's block can override the URL, headers or body set above.
            block()
        }

        val response = client.post(builder)
        // A non-2xx status throws instead of emitting, so the flow fails with nothing collected.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
