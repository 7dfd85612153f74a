/*
 * A flow builder block that sends an authenticated GET to the shop host plus path and emits the
 * raw response body as one String.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x2(
    private val path: String,
    private val token: String,
    private val account: String
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.get(CsGO.shop_host + path) {
            // The session token and the account id travel as the cookies SESS and user_id.
            header(HttpHeaders.Cookie, "SESS=$token")
            header(HttpHeaders.Cookie, "user_id=$account")
        }
        // Any status outside 2xx throws, which ends the flow with an exception for a downstream
        // catch step.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
