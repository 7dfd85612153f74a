/*
 * Sends body as a JSON POST to CsGO.baseUrl plus path, then emits the response body as one string;
 * a non-success status throws instead, so collectors see an error rather than a value.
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
import kotlinx.coroutines.flow.flow

internal fun postJsonFlow(path: String, body: Any?) = flow<String> {
    val httpResponse = CsGO.client.post(CsGO.baseUrl + path) {
        contentType(ContentType.Application.Json)
        // Gson converts body to a JSON tree before Ktor sends it.
        setBody(GsonFactory.getSingletonGson().toJsonTree(body))
    }
    if (httpResponse.status.isSuccess().not()) {
        throw Exception("failed with status: ${httpResponse.status}")
    }
    emit(httpResponse.call.body())
}
