package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// GET on the shop host with session and user id cookies; emits the raw response body
fun gainCouponShopRequest(path: String, sess: String, userId: String): Flow<String> = flow {
    val response = CsGO.client.get("${CsGO.shop_host}$path") {
        // Each cookie goes in its own Cookie header rather than one joined value.
        header(HttpHeaders.Cookie, "SESS=$sess")
        header(HttpHeaders.Cookie, "user_id=$userId")
    }
    // A non-2xx status fails the flow with an exception, so nothing is emitted.
    if (!response.status.isSuccess()) {
        throw Exception("failed with status: ${response.status}")
    }
    emit(response.body<String>())
}
