/*
 * Performs the HTTP POST for a gift-code verify flow and emits the response text. It sends the
 * payload as a JSON tree with session and user cookies, emits the body once for a 2xx status, and
 * otherwise throws so that a downstream catch sees the failure.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class GiftActivityVerifyInlinedShopStartPOSTClosure1x2(
    private val requestUrl: String,
    private val userToken: String,
    private val userAccount: String,
    private val payload: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        CsGO.client.request {
            method = HttpMethod.Post
            url(requestUrl)
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$userToken")
            header(HttpHeaders.Cookie, "user_id=$userAccount")
            setBody(GsonFactory.getSingletonGson().toJsonTree(payload))
        }.let { response ->
            if (response.status.isSuccess()) {
                collector.emit(response.body<String>())
            } else {
                // For example, a 404 status ends the flow with an exception that names that
                // status, and nothing is emitted.
                throw Exception("failed with status: ${response.status}")
            }
        }
    }
}
