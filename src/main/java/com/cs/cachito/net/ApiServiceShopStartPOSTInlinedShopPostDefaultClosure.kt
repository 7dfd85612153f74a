/*
 * Performs a POST to the shop host with session cookies and a JSON body built by the singleton
 * Gson, and emits the body text once. Its output is the kind of string flow that the
 * JSON-to-BaseResult mapper decodes.
 */
package com.cs.cachito.net

import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

// Sends the request object as a JSON POST to the shop host and emits the response body as text.
class ApiServiceShopStartPOSTInlinedShopPostDefaultClosure(
    private val path: String,
    private val token: String,
    private val account: String,
    private val requestObj: Any?
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {

        val response = CsGO.client.request(CsGO.shop_host + path) {

            // Declares the body as JSON before it is attached.
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Cookie, "SESS=$token")
            header(HttpHeaders.Cookie, "user_id=$account")

            // Converting to a tree first means a null requestObj becomes a JSON null body instead
            // of no body.
            val toJsonTree = GsonFactory.getSingletonGson().toJsonTree(requestObj)

            setBody(toJsonTree)


            method = HttpMethod.Post
        }

        // Only 2xx statuses emit; any other status throws and ends the flow.
        if (response.status.isSuccess()) {
            collector.emit(response.body<String>())
        } else {
            throw Exception("failed with status: ${response.status}")
        }
    }
}
