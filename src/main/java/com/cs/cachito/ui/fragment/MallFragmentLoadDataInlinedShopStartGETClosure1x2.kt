/*
 * Performs one HTTP GET to the shop host plus the given path, sending the session and user id as
 * cookies. It emits the raw response body as a single String into the flow collector it is invoked
 * with.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class MallFragmentLoadDataInlinedShopStartGETClosure1x2(
    private val path: String,
    private val session: String,
    private val userId: String,
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val response = client.get {
            url(CsGO.shop_host + path)
            // both values are sent as separate Cookie headers
            header(HttpHeaders.Cookie, "SESS=$session")
            header(HttpHeaders.Cookie, "user_id=$userId")
        }
        // A non-2xx status throws, so nothing is emitted and the exception propagates through the
        // flow.
        if (!response.status.isSuccess()) throw Exception("failed with status: ${response.status}")
        collector.emit(response.body<String>())
    }
}
