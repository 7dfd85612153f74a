/*
 * Sends a JSON POST to the shop host with session and user cookies and emits the response body as
 * one string, ending the flow with an exception on a non-success status.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * HTTP POST step — sends the pre-pay request with cookie auth headers
 * and emits the raw JSON response string.
 *
 * Throws an [Exception] on non-success HTTP status.
 */
class ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure1x2(
    private val path: String,
    private val sessionToken: String,
    private val userId: String,
    private val payload: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val statement = client.preparePost(CsGO.shop_host + path) {
            contentType(ContentType.Application.Json)
            // The two cookies are added as separate Cookie header values, carrying the token and
            // account passed in by the caller.
            header(HttpHeaders.Cookie, "SESS=$sessionToken")
            header(HttpHeaders.Cookie, "user_id=$userId")
            setBody(GsonFactory.getSingletonGson().toJsonTree(payload))
        }
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            // Throwing here ends the flow before anything is emitted, so a downstream catch
            // receives the exception instead of a body string.
            throw Exception("failed with status: ${response.status}")
        }
        val data: String = response.body<String>()
        // Each invocation emits at most one string.
        collector.emit(data)
    }
}
