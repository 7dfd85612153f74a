/*
 * Suspend lambda that POSTs requestObj, turned into a Gson JSON tree, to the URL PathUrlBuilder
 * builds from path, using the shared CsGO client. It then emits the response body as one String.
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
import kotlinx.coroutines.flow.FlowCollector

class AddAiLoveActivitySaveInlinedStartPostClosure1x2(
    private val requestObj: Any?,
    private val path: String
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val response = CsGO.client.post {
            url(PathUrlBuilder(path))
            contentType(ContentType.Application.Json)
            setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
        }
        // One value is emitted per call, and a thrown request error ends invoke before anything is
        // emitted.
        collector.emit(response.body<String>())
    }
}
