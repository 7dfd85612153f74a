/*
 * Flow block that builds a Ktor request for path, sets the serialized body as a JSON tree, and
 * executes it with CsGO's client. It emits the response body as one String. A non-success status
 * throws instead of emitting, so the error goes to any catch placed downstream in the flow.
 */
package com.cs.cachito.ui.fragment.control

import androidx.camera.video.b_2
import androidx.room.util.a_2
import com.cs.cachito.net.CsGO
import com.google.gson.JsonElement
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.isSuccess
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

class ControlShikong4FragmentModifyInlinedStartPostClosure1x2(
    val path: String,
    val body: Any?
) : suspend (FlowCollector<String>) -> Unit {

    @OptIn(InternalAPI::class)
    override suspend fun invoke(collector: FlowCollector<String>) {
        val go = CsGO
        val client = go.client
        val builder = HttpRequestBuilder()
        a_2.s(b_2.b(a_2.v(HttpMethod.Companion, builder, go)), path, builder)
        val element = a_2.h(ContentType.Application, builder).toJsonTree(body)
        // If the serialized tree is null, NullBody is used so the builder is never left without a
        // body.
        builder.body = element ?: NullBody
        // body type of the serialized JSON tree
        val type: KType? = try {
            Reflection.platformType(
                Reflection.typeOf(JsonElement::class.java),
                Reflection.nullableTypeOf(JsonElement::class.java)
            )
        } catch (e: Throwable) {
            null
        }
        a_2.t(JsonElement::class, type, builder)
        val response = a_2.u(HttpMethod.Companion, builder, builder, client).execute()
        // The status is checked before the body is read, so error responses never reach the
        // collector.
        if (!response.status.isSuccess()) {
            throw Exception(a_2.n("failed with status: ", response.status))
        }
        // Each invocation emits exactly one String.
        collector.emit(response.body<String>())
    }
}
