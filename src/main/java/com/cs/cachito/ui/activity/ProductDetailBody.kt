/*
 * Builds a cold flow that sends one GET to the shop host plus path, with the session token and
 * account as cookies, and emits the body text once on a success status.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun productDetailFlow(path: String, token: String, account: String): Flow<String> = flow {
    val client = CsGO.client
    client.get("${CsGO.shop_host}$path") {
        // 携带cookie
        header(HttpHeaders.Cookie, "SESS=${token}")
        // Both values go out under the Cookie header name, one per header call.
        header(HttpHeaders.Cookie, "user_id=${account}")
    }.let {
        // http失败，将触发上游异常
        if (it.status.isSuccess()) {
            val bodyAsString = it.body<String>()
            emit(bodyAsString)
        } else {
            // Non-success statuses throw inside the flow, so collectors see an exception rather
            // than an emission.
            throw Exception("failed with status: ${it.status}")
        }
    }
}
