/*
 * Sends a JSON POST to the shop host and emits the response body text as one flow item. The path
 * is appended to CsGO.shop_host, the data is serialized into a tree with the shared Gson, and two
 * Cookie headers carry the session value and the user account.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

//post请求，发出响应文本
class ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure1x2(
    private val requestUrl: String,
    private val sess: String,
    private val userAccount: String,
    private val data: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.prepareRequest {
            method = HttpMethod.Post
            url(CsGO.shop_host + requestUrl)
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$sess")
            header(HttpHeaders.Cookie, "user_id=$userAccount")
            setBody(GsonFactory.getSingletonGson().toJsonTree(data))
        }.execute()
        // A non-2xx status throws instead of emitting, so collectors get an exception rather than
        // a string.
        if (response.status.isSuccess()) {
            collector.emit(response.call.body<String>())
        } else {
            throw Exception("failed with status: ${response.status}")
        }
    }
}
