/*
 * Builds a cold flow that, on each collection, sends one JSON POST and emits the response body
 * text once.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.google.gson.Gson
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun renameModeRequest(path:String,body: Any?): Flow<String> {
    return flow {
        val client = CsGO.client
        val response = client.preparePost {
            url(path)
            contentType(ContentType.Application.Json)
            // Gson turns the body, including null, into a JsonElement tree before it is set.
            val element = Gson().toJsonTree(body)
            setBody(element)
        }.execute()
        if (!response.status.isSuccess()) {
            // A non-success status throws, so a downstream catch sees it instead of a body.
            throw Exception("failed with status: ${response.status}")
        }
        emit(response.call.body<String>())
    }
}
