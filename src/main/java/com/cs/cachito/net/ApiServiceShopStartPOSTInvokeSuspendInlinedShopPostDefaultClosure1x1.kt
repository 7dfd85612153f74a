/*
 * Performs a JSON POST to the shop host as a flow source: invoking it sends requestObj serialized
 * by the shared Gson, throws on a non-success status, and otherwise emits the raw body string
 * once.
 */
package com.cs.cachito.net

import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class ApiServiceShopStartPOSTInvokeSuspendInlinedShopPostDefaultClosure1x1(
    private val path: String,
    private val token: String,
    private val account: String,
    private val requestObj: Any
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // Host and path are concatenated directly, with no separator added.
        val response = CsGO.client.post(CsGO.shop_host + path) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$token")
            header(HttpHeaders.Cookie, "user_id=$account")
            setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
        }
        // Throwing ends the flow with an error, so nothing is emitted.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
