/*
 * Fetches a shop endpoint as raw text and emits it into a flow collector. The URL is the shop host
 * plus the path. The token and account are sent as cookies.
 */
package com.cs.cachito.net

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class ApiServiceShopStartGETInlinedShopGetDefaultClosure(
    private val path: String,
    private val token: String,
    private val account: String,
) : suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) {
        val response: HttpResponse = CsGO.client.get(CsGO.shop_host + path) {
            header(HttpHeaders.Cookie, "SESS=$token")
            // This adds a second Cookie header next to the first one rather than replacing it.
            header(HttpHeaders.Cookie, "user_id=$account")
        }
        if (response.status.isSuccess()) {
            val body = response.body<String>()
            collector.emit(body)
        } else {
            // A non-success status throws instead of emitting, which ends the flow unless a
            // downstream handler catches it.
            throw Exception("failed with status: ${response.status}")
        }
    }
}
