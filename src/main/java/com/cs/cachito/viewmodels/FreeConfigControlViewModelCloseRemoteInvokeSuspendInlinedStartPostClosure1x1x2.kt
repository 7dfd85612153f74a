/*
 * Has the shape of a flow builder block, so each collection sends a fresh request. A failed status
 * throws instead of emitting, which leaves the error to the collecting coroutine.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.google.gson.Gson
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.FlowCollector

// Posts the body as JSON and emits the raw response text
class FreeConfigControlViewModelCloseRemoteInvokeSuspendInlinedStartPostClosure1x1x2(
    private val path: String,
    private val body: Any?,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val go = CsGO
        val response: HttpResponse = go.client.post(go.baseUrl + path) {
            contentType(ContentType.Application.Json)
            // The body is first turned into a Gson JsonTree, so a null body is sent as JSON null.
            setBody(Gson().toJsonTree(this@FreeConfigControlViewModelCloseRemoteInvokeSuspendInlinedStartPostClosure1x1x2.body))
        }
        // isSuccess covers only 2xx statuses; anything else throws before the body is read, so
        // nothing is emitted.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }

        // Reads the whole body as text through the call's typed reader; the emitted string is the
        // unparsed JSON.
        val text = response.call.bodyNullable(typeInfo<String>()) as String
        collector.emit(text)
    }
}
