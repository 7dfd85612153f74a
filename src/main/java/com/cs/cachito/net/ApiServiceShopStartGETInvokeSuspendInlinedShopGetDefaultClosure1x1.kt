/*
 * Runs one GET through the shared CsGO client when invoked with a flow collector and emits the
 * whole body once, so the object fits the block type of a flow builder. A non-success status
 * throws instead, which ends the flow for whoever collects it.
 */
package com.cs.cachito.net

import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

// Sends a GET to the shop host with the session cookies and emits the response body as text.
class ApiServiceShopStartGETInvokeSuspendInlinedShopGetDefaultClosure1x1(
    private val path: String,
    private val token: String,
    private val account: String
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {

        val response = CsGO.client.request(CsGO.shop_host + path) {

            // Each header call adds a separate Cookie value, so the request carries two Cookie
            // entries rather than one combined string.
            header(HttpHeaders.Cookie, "SESS=$token")
            header(HttpHeaders.Cookie, "user_id=$account")


            method = HttpMethod.Get
        }

        if (response.status.isSuccess()) {
            collector.emit(response.body<String>())
        } else {
            // Thrown after the body is left unread; the message keeps only the status.
            throw Exception("failed with status: ${response.status}")
        }
    }
}
