/*
 * Sends a GET request to the given URL through the shared CsGO client and emits the response body
 * once as text.
 */
package com.cs.cachito.net

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.fetchBody(url: String) {
  CsGO.client.request(
    HttpRequestBuilder().apply { url(url) }.apply {
      method = HttpMethod.Get
    }
  ).run {
    // A non-2xx status emits nothing and ends collection with an exception.
    if (status.isSuccess()) {
      emit(
        call.body<String>()
      )
    } else {
      throw Exception("failed with status: $status")
    }
  }
}
