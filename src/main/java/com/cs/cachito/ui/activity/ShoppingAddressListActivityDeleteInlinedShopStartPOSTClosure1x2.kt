package com.cs.cachito.ui.activity

import androidx.camera.video.b_2
import androidx.room.util.a_2
import com.cs.cachito.net.CsGO
import com.google.gson.JsonElement
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.typeOf

@OptIn(InternalAPI::class)
class ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure1x2(
    val path: String,
    val sessionId: String,
    val userId: String,
    val body: Any?
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val go = CsGO
        val client = go.client
        val builder = HttpRequestBuilder()
        // Request url, session cookies and JSON body are set up through shared request helpers
        a_2.s(b_2.b(a_2.m(HttpMethod.Companion, builder, go)), path, builder)
        builder.contentType(ContentType.Application.Json)
        val headers = HttpHeaders
        val cookie = headers.Cookie
        val cookieHeader = a_2.o(StringBuilder("SESS="), sessionId, builder, cookie, headers)
        val element = a_2.i(StringBuilder("user_id="), userId, builder, cookieHeader).toJsonTree(body)
        if (element == null) {
            builder.body = NullBody
            a_2.t(JsonElement::class, runCatching { typeOf<JsonElement>() }.getOrNull(), builder)
        } else {
            builder.body = element
            a_2.t(JsonElement::class, runCatching { typeOf<JsonElement>() }.getOrNull(), builder)
        }
        val statement = a_2.u(HttpMethod.Companion, builder, builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            throw Exception(a_2.n("failed with status: ", response.status))
        }
        val text = response.call.bodyNullable(
            TypeInfo(String::class, runCatching { typeOf<String>() }.getOrNull())
        ) as String
        collector.emit(text)
    }
}
