/*
 * Flow producer that POSTs payload, converted to a Gson JSON tree, to baseUrl plus path using the
 * shared Ktor client, then emits the response body as a String. A non-2xx status throws, and
 * nothing is emitted.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class DiyListActivityLoadDiyDataInlinedStartPostClosure1x2(
  private val path: String,
  private val payload: Any?
) : suspend (FlowCollector<String>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<String>) {
    CsGO.client.post {
      // Plain concatenation inserts no separator, so baseUrl and path must already join correctly.
      url(CsGO.baseUrl + path)
      contentType(ContentType.Application.Json)
      // body json
      setBody(GsonFactory.getSingletonGson().toJsonTree(payload))
    }.run {
      // isSuccess accepts only 200 to 299, so even a 3xx status throws.
      if (status.isSuccess()) { // just only 2xx
        // The type of body() is inferred as String from the collector, so the raw text is passed
        // on without decoding.
        collector.emit(call.body())
      } else throw Exception("failed with status: $status")
    }
  }
}
