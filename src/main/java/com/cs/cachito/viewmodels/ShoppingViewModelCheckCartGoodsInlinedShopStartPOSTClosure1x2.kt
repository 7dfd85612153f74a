/*
 * Sends a JSON POST to the shop host with session cookies and emits the raw response text once
 * into the flow. It throws on any non-success status.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class ShoppingViewModelCheckCartGoodsInlinedShopStartPOSTClosure1x2(
    private val path: String,
    private val userToken: String?,
    private val userAccount: String?,
    private val body: Any?
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val responseBody = client.post {
            url(CsGO.shop_host + path)
            contentType(ContentType.Application.Json)
            // Token and account go in as two separate Cookie headers, and a null value is written
            // as the text null.
            header(HttpHeaders.Cookie, "SESS=$userToken")
            header(HttpHeaders.Cookie, "user_id=$userAccount")
            // The qualified this is needed because inside the builder a plain body would refer to
            // the request builder's own body property.
            setBody(GsonFactory.getSingletonGson().toJsonTree(this@ShoppingViewModelCheckCartGoodsInlinedShopStartPOSTClosure1x2.body))
        }
        if (!responseBody.status.isSuccess()) {
            throw Exception("failed with status: ${responseBody.status}")
        }
        collector.emit(responseBody.body<String>())
    }
}
