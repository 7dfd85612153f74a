/*
 * Flow body that posts the parameters as JSON to the base URL plus the path, then emits the raw
 * response text once for each collection.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.google.gson.Gson
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class DeviceControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x2(
  private val path: String,
  private val parameters: Any?,
) : suspend (FlowCollector<String>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<String>) {
    val response = CsGO.client.post {
      method = HttpMethod.Post
      url(CsGO.baseUrl + path)
      contentType(ContentType.Application.Json)
      setBody(Gson().toJsonTree(parameters))
    }
    // Any status outside 200 to 299 throws instead of emitting, so downstream catch handlers see
    // the failure rather than an error body.
    if (!response.status.isSuccess()) {
      throw Exception("failed with status: ${response.status}")
    }
    collector.emit(response.body<String>())
  }
}
