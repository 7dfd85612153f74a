package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.google.gson.JsonElement
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.content.NullBody
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import network.HttpRequestHelper

class AddAiLoveActivitySaveInlinedStartPostClosure1x2(
    private val requestObj: Any?,
    private val path: String
) : suspend (FlowCollector<String>) -> Unit {

    @OptIn(InternalAPI::class)
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url {
            protocol = URLProtocol.HTTPS
            host = CsGO.main_host
            path(path)
        }
        val element = HttpRequestHelper.prepareJsonBody(ContentType.Application, builder, requestObj)
        if (element == null) {
            builder.body = NullBody
            val type: KType? = try {
                typeOf<JsonElement>()
            } catch (e: Throwable) {
                null
            }
            HttpRequestHelper.setBodyType(JsonElement::class, type, builder)
        } else {
            builder.body = element
            val type: KType? = try {
                typeOf<JsonElement>()
            } catch (e: Throwable) {
                null
            }
            HttpRequestHelper.setBodyType(JsonElement::class, type, builder)
        }
        val statement = HttpRequestHelper.buildStatement(HttpMethod.Companion, builder, builder, client)
        val response = statement.execute()
        val stringType: KType? = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        val body = response.call.bodyNullable(TypeInfo(String::class, stringType)) as String
        collector.emit(body)
    }
}
