/*
 * Works as a flow builder block: each invocation sends one POST to CsGO.shop_host plus the path
 * and emits at most one string. Gson turns the payload into a JSON tree for the body, and the two
 * cookie values go in separate Cookie headers, SESS first and then user_id.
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
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the payload as JSON with the session cookies and emits the raw response text.
 */
class ShoppingViewModelEditCartGoodsInlinedShopStartPOSTClosure1x2(
    private val path: String,
    private val token: String,
    private val account: String,
    private val payload: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.post {
            method = HttpMethod.Post
            url(CsGO.shop_host + path)
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$token")
            header(HttpHeaders.Cookie, "user_id=$account")
            setBody(GsonFactory.getSingletonGson().toJsonTree(payload))
        }
        // Statuses outside 200–299 throw here, so nothing is emitted and the exception reaches
        // whoever collects the flow.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
