package com.cs.cachito.ui.fragment

import androidx.camera.video.b_2
import androidx.room.util.a_2
import com.cs.cachito.net.CsGO
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector

// Posts the body as JSON with the session cookies and emits the raw response text
internal class OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure1x2(
    private val url: String,
    private val token: String,
    private val account: String,
    private val body: Any?
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val go = CsGO
        val client = go.client
        val builder = HttpRequestBuilder()
        a_2.s(b_2.b(a_2.m(HttpMethod.Companion, builder, go)), url, builder)
        builder.contentType(ContentType.Application.Json)
        val headers = HttpHeaders
        val cookie = headers.Cookie
        val s = a_2.o(StringBuilder("SESS="), token, builder, cookie, headers)
        builder.setBody(a_2.i(StringBuilder("user_id="), account, builder, s).toJsonTree(body))
        val statement = a_2.u(HttpMethod.Companion, builder, builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            throw Exception(a_2.n("failed with status: ", response.status))
        }
        collector.emit(response.body<String>())
    }
}
