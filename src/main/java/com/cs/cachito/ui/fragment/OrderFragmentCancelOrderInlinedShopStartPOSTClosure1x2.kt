/*
 * Flow body that POSTs the given body as JSON to the shop host plus path. It sends the user token
 * and account as Cookie headers and emits the raw response text once.
 */
package com.cs.cachito.ui.fragment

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

class OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x2(
    val path: String,
    val userToken: String,
    val userAccount: String,
    val body: Any?
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.post(CsGO.shop_host + path) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$userToken")
            header(HttpHeaders.Cookie, "user_id=$userAccount")
            // The body is turned into a Gson JSON tree before it is set, so a null body is sent as
            // JSON null.
            setBody(GsonFactory.getSingletonGson().toJsonTree(this@OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x2.body))
        }
        // Any status outside 2xx throws instead of emitting. A downstream catch then sees the
        // failure rather than trying to parse an error page.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
