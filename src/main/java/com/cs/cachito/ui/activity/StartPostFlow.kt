/*
 * Sends a JSON POST to the main host and exposes the response body as a one-item flow.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.google.gson.JsonElement
import com.hjq.gson.factory.GsonFactory

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.content.NullBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until it is collected, and each collection repeats the request.
 */
fun startPostFlow(url: String, body: Any?): Flow<String> = flow {
    val response = CsGO.client.request {
        method = HttpMethod.Post
        url(CsGO.main_host + url)
        contentType(ContentType.Application.Json)
        val jsonElement: JsonElement? = GsonFactory.getSingletonGson().toJsonTree(body)
        // A null tree is sent as an empty body rather than as JSON.
        if (jsonElement == null) {
            setBody(NullBody)
        } else {
            setBody(jsonElement)
        }
    }
    // Non-2xx statuses throw, so collectors get an exception instead of an emitted string.
    if (!response.status.isSuccess()) {
        throw Exception("failed with status: ${response.status}")
    }
    val data = response.body<String>()
    emit(data)
}
