/*
 * Suspend block that performs the shop POST and feeds the raw reply into a flow. It sends the
 * payload as a JSON tree to CsGO.shop_host joined with path, with the session and the user id in
 * two separate Cookie headers. A non-success status throws instead of emitting. On success it
 * emits the body string to the collector exactly once.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.google.gson.Gson
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneActivityBindInlinedShopStartPOSTClosure1x2(
    val path: String,
    val session: String,
    val userId: String,
    val payload: Any?
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.preparePost("${CsGO.shop_host}$path") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$session")
            header(HttpHeaders.Cookie, "user_id=$userId")
            setBody(Gson().toJsonTree(payload))
        }.execute()
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
