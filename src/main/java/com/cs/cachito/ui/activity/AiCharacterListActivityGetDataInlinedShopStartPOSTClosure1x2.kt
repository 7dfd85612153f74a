/*
 * Performs the network step of the character-list request. It makes one POST whose JSON body and
 * cookies come from the constructor, then emits the response text to the collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

/** Posts [params] as JSON to the shop endpoint [path] and emits the raw response text. */
class AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x2(
    private val path: String,
    private val userToken: String,
    private val userAccount: String,
    private val params: Any?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.post {
            method = HttpMethod.Post
            url(CsGO.shop_host + path)
            contentType(ContentType.Application.Json)
            // Ktor's header appends rather than replaces, so the server receives both the token
            // cookie and the account cookie.
            header(HttpHeaders.Cookie, "SESS=$userToken")
            header(HttpHeaders.Cookie, "user_id=$userAccount")
            setBody(GsonFactory.getSingletonGson().toJsonTree(params))
        }
        // A non-2xx status throws instead of emitting, so a downstream catch sees an error rather
        // than trying to parse an error body.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
