package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of a GET request against the shop host, authenticated by the session and user cookies;
 * emits the decoded response body.
 */
class CsGOShopGetClosure3(
    private val path: String,
    private val token: String,
    private val account: String,
    private val block: HttpRequestBuilder.() -> Unit,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.get(CsGO.shop_host + path) {
            // Token and account are inserted as given; the two cookies go in as separate Cookie
            // header values.
            header(HttpHeaders.Cookie, "SESS=$token")
            header(HttpHeaders.Cookie, "user_id=$account")
            // Runs last, so the caller's block can change the cookie headers set above.
            block()
        }
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(
            response.body<String>()
        )
    }
}
