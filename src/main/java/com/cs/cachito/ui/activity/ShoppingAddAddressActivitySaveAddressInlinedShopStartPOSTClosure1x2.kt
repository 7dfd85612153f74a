/*
 * Sends the save-address POST to the shop host plus path. The body is serialized to JSON, and the
 * session and user id are sent as Cookie headers. The response text is emitted to the collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.google.gson.Gson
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

class ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x2(
    val path: String,
    val session: String,
    val userId: String,
    val body: Any?,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val resp = client.request {
            method = HttpMethod.Post
            // Plain string concatenation, so any slash between host and path must come from one of
            // them.
            url(CsGO.shop_host + path)
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$session")
            header(HttpHeaders.Cookie, "user_id=$userId")
            // Gson builds a JSON tree from body, and a null body becomes JsonNull.
            setBody(Gson().toJsonTree(this@ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x2.body))
        }
        // Only 2xx statuses emit. Any other status, such as 404, throws with that status in the
        // message and ends the flow with that exception.
        if (resp.status.isSuccess()) {
            collector.emit(resp.body<String>())
        } else {
            throw Exception("failed with status: ${resp.status}")
        }
    }
}
