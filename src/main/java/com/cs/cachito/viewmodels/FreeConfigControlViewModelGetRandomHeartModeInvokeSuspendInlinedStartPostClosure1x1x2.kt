/*
 * Performs one JSON POST to CsGO.baseUrl plus path and emits the raw response text to a flow
 * collector; a status outside the success range throws instead, so the collecting flow sees an
 * exception and no value.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.google.gson.Gson
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送最终请求
 */
class FreeConfigControlViewModelGetRandomHeartModeInvokeSuspendInlinedStartPostClosure1x1x2(
    private val path: String,
    private val form: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.post {
            url(CsGO.baseUrl + path)
            contentType(ContentType.Application.Json)
            // Gson turns the form, such as a map of fields, into a JSON tree sent as the body.
            setBody(Gson().toJsonTree(form))
        }
        // For example a 404 reply throws here, and nothing is emitted.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
