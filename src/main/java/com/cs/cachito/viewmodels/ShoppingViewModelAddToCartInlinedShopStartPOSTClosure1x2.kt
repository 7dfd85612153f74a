/*
 * Sends one JSON POST to the shop host and emits the raw response body as a single String into the
 * collector. The request is rebuilt on every collection, so collecting twice sends two requests.
 */
package com.cs.cachito.viewmodels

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

class ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x2(
      val path: String,
      val session: String,
      val userId: String,
      val params: Any?
) : suspend (FlowCollector<String>) -> Unit {
      override suspend operator fun invoke(collector: FlowCollector<String>) {
            val client = CsGO.client
            val response = client.post {
                  method = HttpMethod.Post
                  url(CsGO.shop_host + path)
                  contentType(ContentType.Application.Json)
                  // Ktor's header appends, so the session and the user id go out as two separate
                  // Cookie values.
                  header(HttpHeaders.Cookie, "SESS=$session")
                  header(HttpHeaders.Cookie, "user_id=$userId")
                  // Gson serializes params to a JSON tree for the body. A null params becomes a
                  // JSON null.
                  setBody(GsonFactory.getSingletonGson().toJsonTree(params))
            }
            // A non-2xx status throws before anything is emitted, so downstream receives an
            // exception rather than a body.
            if (!response.status.isSuccess()) {
                  throw Exception("failed with status: ${response.status}")
            }
            collector.emit(response.body<String>())
      }
}
