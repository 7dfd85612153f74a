/*
 * Performs the GET for order data against the shop host and emits the response body as a string
 * into a flow, throwing on any non-success status so a downstream catch can handle it.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class OrderFragmentGetOrderDataInlinedShopStartGETClosure1x2(
    private val endpoint: String,
    private val sessionId: String,
    private val userId: String) : suspend (FlowCollector<String>) -> Unit {
        
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response: HttpResponse;
        // The endpoint is appended to shop_host with no separator added.
        response = CsGO.client.request("${CsGO.shop_host}$endpoint") {
            method = HttpMethod.Get
            header(HttpHeaders.Cookie, "SESS=$sessionId")
            header(HttpHeaders.Cookie, "user_id=$userId")

        };
        // isSuccess covers statuses 200 to 299; a 404 throws with the message failed with status:
        // 404 Not Found.
        when {
            response.status.isSuccess() -> {
                val output: String = response.body();
                collector.emit(output)
                    
            }
            else -> throw Exception("failed with status: ${response.status}")
        }
        
    }
}
