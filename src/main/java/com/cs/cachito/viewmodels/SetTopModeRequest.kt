/*
 * Helper for flow builders that POSTs a body as Gson-serialized JSON and emits the response text.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.google.gson.Gson

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the body as JSON and emits the raw response text.
 */
private suspend inline fun FlowCollector<String>.setTopModeRequest(path: String, body: Any?) {
    CsGO.client.post(path) {
        contentType(ContentType.Application.Json)
        setBody(Gson().toJsonTree(body))
    }.also {
        if (it.status.isSuccess()) {
            emit(it.body())
        } else {
            // Throwing here makes the enclosing flow fail rather than emit, so a flow catch
            // operator can handle it.
            throw Exception("failed with status: ${it.status}")
        }
    }
}
