package com.cs.cachito.ui.fragment

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.client.request.url
import com.cs.cachito.ui.activity.PathUrlBuilder
import kotlinx.coroutines.flow.FlowCollector

// Posts the request object as JSON to the given path on the main host and emits the raw response text.
class AiFragmentDeleteLoveInlinedStartPostClosure1x2(
    private val requestObj: Any?,
    private val path: String,
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        // The body is emitted as raw text; parsing happens downstream so bad JSON becomes null.
        collector.emit(CsGO.client.post {
            method = HttpMethod.Post
            url(PathUrlBuilder(path))
            contentType(ContentType.Application.Json)
            // toJsonTree turns a null request object into JsonNull instead of throwing.
            setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
        }.body<String>())
    }
}
