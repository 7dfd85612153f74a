/*
 * Flow body that POSTs body as JSON to path through CsGO.client and emits the response text. A
 * non-success status throws instead of emitting, so the exception travels to whatever catch
 * operator wraps the flow.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.net.CsGO
import com.google.gson.JsonElement
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

class ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x2(val path: String, val body: Any?) : suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(value: FlowCollector<String?>) {
        val client = CsGO.client
        val result = client.request {
            method = HttpMethod.Post
            url(path)
            contentType(ContentType.Application.Json)
            // Gson turns a null body into JsonNull here, not into a missing body.
            val json: JsonElement? = GsonFactory.getSingletonGson()
                .toJsonTree(this@ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x2.body)
            setBody(json)
        }
        if (!result.status.isSuccess()) {
            throw Exception("failed with status: ${result.status}")
        }
        // The text is emitted unparsed; parsing is left to the downstream collector.
        value.emit(
            result.call.bodyNullable(TypeInfo(String::class, typeOf<String>())) as String
        )
    }
}
