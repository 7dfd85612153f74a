package com.cs.cachito.ui.activity

import http.HttpRequestHelper
import com.cs.cachito.net.CsGO
import com.google.gson.JsonElement
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Posts the request object as JSON and emits the raw response text.
class AiMsgActivityReplyInlinedStartPostClosure1x2(
    private val requestObj: Any?,
    private val path: String
) : suspend (FlowCollector<String>) -> Unit {
    @OptIn(InternalAPI::class)
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.method = HttpMethod.Post
        httpRequestBuilder.url(PathUrlBuilder(path))
        val element: JsonElement? = HttpRequestHelper.toJsonBody(ContentType.Application, httpRequestBuilder, requestObj)
        if (element == null) {
            httpRequestBuilder.body = NullBody
            val type: KType? = try {
                Reflection.platformType(
                    Reflection.typeOf(JsonElement::class.java),
                    Reflection.nullableTypeOf(JsonElement::class.java)
                )
            } catch (e: Throwable) {
                null
            }
            HttpRequestHelper.setBodyType(JsonElement::class, type, httpRequestBuilder)
        } else {
            httpRequestBuilder.body = element
            val type: KType? = try {
                Reflection.platformType(
                    Reflection.typeOf(JsonElement::class.java),
                    Reflection.nullableTypeOf(JsonElement::class.java)
                )
            } catch (e: Throwable) {
                null
            }
            HttpRequestHelper.setBodyType(JsonElement::class, type, httpRequestBuilder)
        }
        val httpStatement: HttpStatement =
            HttpRequestHelper.prepareStatement(HttpMethod.Companion, httpRequestBuilder, httpRequestBuilder, client)
        val response = httpStatement.execute()
        val stringType: KType? = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        val body = response.call.bodyNullable(TypeInfo(String::class, stringType)) as String
        collector.emit(body)
    }
}
