/*
 * Builds a JSON POST to the shop host plus the given path, serializes the body object with Gson
 * and emits the raw response text to the collector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<String>.deleteShareFlow(urlString: String, userCookie: String, userId: String, bodyClass: Any) {

    val client = CsGO.client
    val response = client.preparePost {
        method = HttpMethod.Post
        url(CsGO.shop_host + urlString)
        contentType(ContentType.Application.Json)
        // The session and user id are added as two separate Cookie header values.
        headers.append(HttpHeaders.Cookie, "SESS=$userCookie")
        headers.append(HttpHeaders.Cookie, "user_id=$userId")
        setBody(GsonFactory.getSingletonGson().toJsonTree(bodyClass))
    }.execute()
    // Any status outside 2xx throws, so the flow ends with an exception and emits nothing.
    if (!response.status.isSuccess()) {
        throw Exception("failed with status: ${response.status}")
    }
    emit(response.body<String>())

}
