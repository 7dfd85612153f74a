/*
 * Supplies a flow body that POSTs a JSON request to the shop host and emits the raw response text
 * unparsed. The body is the Gson JSON tree of req, and the session key and user id go in Cookie
 * headers.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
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

class ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x2(
    private val uri: String,
    private val key: String,
    private val uid: String,
    private val req: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.post("${CsGO.shop_host}$uri") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=${key}")
            header(HttpHeaders.Cookie, "user_id=${uid}")
            setBody(GsonFactory.getSingletonGson().toJsonTree(req))
        }
        // A status outside 2xx throws. Nothing is emitted, and the error goes to the flow's
        // collector.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
