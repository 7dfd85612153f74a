/*
 * POSTs a body as JSON and emits the raw response text into the calling flow. Any HTTP status
 * outside the success range throws instead.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.postJson(url: String, body: Any?) {
    val json = CsGO.client.post(url) {
        contentType(ContentType.Application.Json)
        // Gson's toJsonTree turns the map or object into a JsonElement before it becomes the
        // request body.
        setBody(GsonFactory.getSingletonGson().toJsonTree(body))
    }
    // A status such as 404 throws here, so nothing is emitted.
    if (!json.status.isSuccess()) {
        throw Exception("failed with status: ${json.status}")
    }
    emit(json.body<String>())
}
