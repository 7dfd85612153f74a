/*
 * Builds a cold flow that, on each collection, POSTs a JSON body to a path on the shop host with
 * session and user cookies. It emits the raw response text once. A status outside the success
 * range throws, so a failure reaches downstream operators such as a catch handler rather than
 * arriving as an emitted value.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun recommendBodyFlow(
    path: String,
    session: String,
    userId: String,
    body: Any?
): Flow<String> = flow {
    val httpClient = CsGO.client
    val request = HttpRequestBuilder().apply {
        method = HttpMethod.Post
        url(CsGO.shop_host + path)
        contentType(ContentType.Application.Json)

        // The session and the user id are sent as two separate Cookie header values.
        headers {
            append(
                name = HttpHeaders.Cookie,
                value = "SESS=$session",
            )
            append(
                name = HttpHeaders.Cookie,
                value = "user_id=$userId",
            )
        }
        // A null body becomes a JSON null tree rather than being left out.
        setBody(GsonFactory.getSingletonGson().toJsonTree(body))
    }
    val response = httpClient.request(request)

    // isSuccess covers 200 to 299, so a 404, for example, throws before the body is read.
    if (!response.status.isSuccess()) {
        throw Exception("failed with status: ${response.status}")
    }
    
    emit(response.body<String>())
}
