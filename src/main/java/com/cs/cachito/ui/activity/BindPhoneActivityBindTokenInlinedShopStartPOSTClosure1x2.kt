/*
 * Flow body that performs the shop POST to shop_host plus path. It sends requestBody as a JSON
 * tree, attaches the session token and user id as cookies, and emits the raw response text once. A
 * non-2xx status throws instead of emitting, so the exception goes to the catch handler on the
 * flow.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x2(
    private val path: String,
    private val userToken: String,
    private val userAccount: String,
    private val requestBody: Any?,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val builder = HttpRequestBuilder()
        // Method and target URL of the request
        builder.method = HttpMethod.Post
        builder.url(CsGO.shop_host + path)
        builder.contentType(ContentType.Application.Json)
        // Cookies carry the session token and the user id
        builder.header(HttpHeaders.Cookie, "SESS=$userToken")
        builder.header(HttpHeaders.Cookie, "user_id=$userAccount")
        // toJsonTree turns a null requestBody into a JSON null element instead of failing.
        builder.setBody(GsonFactory.getSingletonGson().toJsonTree(requestBody))
        val response = client.post(builder)
        // isSuccess accepts status codes 200 through 299, so a 404, for example, throws here.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        val text = response.call.body<String>()
        collector.emit(text)
    }
}
