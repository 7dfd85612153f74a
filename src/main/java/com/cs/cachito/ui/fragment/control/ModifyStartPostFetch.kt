/*
 * Builds and executes an HTTP request to url with the shared client, sends data as a JSON body and
 * emits the response body as a single string. Any failure is thrown to the calling flow rather
 * than handled here.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.net.CsGO
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyStartPostFetch(
    private val url: String,
    private val data: Any,
) {
    suspend fun run(collector: FlowCollector<String?>) {
        val client = CsGO.client
        val builder = HttpRequestBuilder()
        androidx.room.util.a_2.s(
            androidx.camera.video.b_2.b(androidx.room.util.a_2.v(HttpMethod.Companion, builder, CsGO)),
            url,
            builder
        )
        // data is converted to a Gson JSON tree, which becomes the request body.
        val element = androidx.room.util.a_2.h(ContentType.Application, builder).toJsonTree(data)
        builder.setBody(element)
        val response = androidx.room.util.a_2.u(HttpMethod.Companion, builder, builder, client).execute()
        // A non-success status throws. The calling flow's catch then emits null, which ends in
        // fail with an empty message.
        if (!response.status.isSuccess())
            throw Exception("failed with status: ${response.status}")
        // A null body makes this cast throw, which ends the same way. Otherwise exactly one string
        // is emitted per run.
        val body = response.call.bodyNullable(typeInfo<String>()) as String
        collector.emit(body)
    }
}
