/*
 * Flow body for a GET request. It fetches the shop host plus the path with session and user
 * cookies, and emits the response body as a string when the status is successful.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class ShoppingAddressListActivityLoadListInlinedShopStartGETClosure1x2(
    private val path: String,
    private val sessionId: String,
    private val userId: String
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val url = "${CsGO.shop_host}$path"
        val resp = CsGO.client.get(url) {
            header(HttpHeaders.Cookie, "SESS=$sessionId")
            header(HttpHeaders.Cookie, "user_id=$userId")
        }
        // Any non-2xx status throws, which leaves the error to a catch operator on the resulting
        // flow.
        if (resp.status.isSuccess())
            collector.emit(resp.body())
        else
            throw Exception("failed with status: ${resp.status}")
    }
}
