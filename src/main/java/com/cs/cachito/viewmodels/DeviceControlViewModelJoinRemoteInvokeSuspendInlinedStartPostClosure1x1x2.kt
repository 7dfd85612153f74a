/*
 * Builds and runs one HTTP request with the shared client. It fails on a non-success status and
 * otherwise emits the body text once to the collector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.google.gson.JsonElement
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.typeOf

/**
 * Posts the body as JSON to the given path and emits the raw response text.
 */
class DeviceControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x2(
    private val url: String,
    private val body: Any?
) : suspend (FlowCollector<String>) -> Unit {

    @OptIn(InternalAPI::class)
    override suspend fun invoke(collector: FlowCollector<String>) {
        val go = CsGO
        val client = go.client
        val builder = HttpRequestBuilder()
        androidx.room.util.a_2.s(
            androidx.camera.video.b_2.b(androidx.room.util.a_2.v(HttpMethod.Companion, builder, go)),
            url,
            builder
        )
        val element = androidx.room.util.a_2.h(ContentType.Application, builder).toJsonTree(body)
        // A null JSON tree is sent as NullBody, so the request carries no content.
        if (element == null) {
            builder.body = NullBody
        } else {
            builder.body = element
        }
        // If typeOf throws, the body type info is registered with a null Kotlin type instead of
        // aborting the request.
        val bodyType = try {
            typeOf<JsonElement>()
        } catch (e: Throwable) {
            null
        }
        androidx.room.util.a_2.t(JsonElement::class, bodyType, builder)

        val statement = androidx.room.util.a_2.u(HttpMethod.Companion, builder, builder, client)
        val response = statement.execute()
        // Any status outside 2xx throws, which ends the flow with an exception for downstream
        // catch stages.
        if (!response.status.isSuccess()) {
            throw Exception(androidx.room.util.a_2.n("failed with status: ", response.status))
        }
        val stringType = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        // The cast throws if the body is read as null, so nothing is emitted in that case.
        val text = response.call.bodyNullable(TypeInfo(String::class, stringType)) as String
        collector.emit(text)
    }
}
