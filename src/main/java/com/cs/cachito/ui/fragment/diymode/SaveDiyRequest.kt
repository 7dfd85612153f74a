/*
 * Posts a JSON body with the shared client and emits the response text, so that the save flow can
 * parse it.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<String>.requestSaveDiy(url: String, body: Any?) {

    val client = CsGO.client

    val response: HttpResponse = client.post {
        // The path is appended to baseUrl without any separator being added.
        url(CsGO.baseUrl + url)
        contentType(ContentType.Application.Json)
        // A null body becomes Gson's JsonNull, which is sent as JSON null.
        setBody(GsonFactory.getSingletonGson().toJsonTree(body))
    }
    if (response.status.isSuccess()) {
        val result: String = response.body()
        emit(result)
    } else {
        // This exception ends the flow, and the caller's catch turns it into a null result.
        throw java.lang.Exception("failed with status: ${response.status}")
    }

}
