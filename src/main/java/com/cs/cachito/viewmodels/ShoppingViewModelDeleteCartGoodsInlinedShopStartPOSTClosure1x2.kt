/*
 * Sends one JSON POST to the shop host, passing the user's session values as cookies. It emits the
 * reply body text to the collector only when the status is 2xx; any other status throws.
 */
package com.cs.cachito.viewmodels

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
 * Sends [body] as JSON with the user's session cookies and emits the raw reply text.
 */
class ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure1x2(
    private val path: String,
    private val userToken: String,
    private val userAccount: String,
    private val body: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val go = CsGO
        val client = go.client
        // The URL is shop_host followed directly by path, with no separator added.
        val statement = client.preparePost(go.shop_host + path) {
            contentType(ContentType.Application.Json)
            // Token and account are sent as two separate Cookie headers.
            header(HttpHeaders.Cookie, "SESS=${userToken}")
            header(HttpHeaders.Cookie, "user_id=${userAccount}")
            // The qualified this selects the closure's body field, not the request builder's own
            // body. The value is sent as a Gson JSON tree.
            setBody(GsonFactory.getSingletonGson().toJsonTree(this@ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure1x2.body))
        }
        val resp = statement.execute()
        if (resp.status.isSuccess()) {
            // At most one String is emitted per invoke.
            collector.emit(resp.body<String>())
        } else throw Exception("failed with status: ${resp.status}")
    }
}
