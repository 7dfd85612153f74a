/*
 * Sends the body as JSON to the url through the shared CsGO client, parses the reply text as a
 * BaseResult and reports the outcome to the given Response on the main thread. Each failure along
 * the way (non-success status, request error, unparseable reply) becomes a null value rather than
 * an exception, so the collector still decides between success and fail.
 */
package com.cs.cachito.ui.fragment.control

import androidx.camera.video.b_2
import androidx.room.util.a_2
import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ControlShiKongFragmentModifyInlinedStartPostClosure(
    private val url: String,
    private val body: Any?,
    private val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resultType = ControlShiKongFragmentModifyInlinedStartPostClosure1x1().type
        // Posts the body as JSON and emits the raw response text.
        flow<String> {
            val client = CsGO.client
            val builder = HttpRequestBuilder()
            a_2.s(b_2.b(a_2.v(HttpMethod.Companion, builder, CsGO)), url, builder)
            builder.setBody(a_2.h(ContentType.Application, builder).toJsonTree(body))
            a_2.u(HttpMethod.Companion, builder, builder, client).execute().apply {
                // A non-success status throws here, so the catch below turns it into null and the
                // caller gets fail.
                if (status.isSuccess()) {
                    emit(this.body<String>())
                } else {
                    throw Exception(a_2.n("failed with status: ", status))
                }
            }
        }.map {
            // A reply that is not valid BaseResult JSON yields null instead of ending the flow.
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult?>(it, resultType)
            } catch (e: Exception) {
                null
            }
        }.catch {
            // This catch sits after map, so it covers request and status errors and still emits
            // null for the collector.
            it.printStackTrace()
            emit(null)
        }.collect {
            // Only code 0 counts as success; a null result calls fail with an empty message.
            if (it != null && it.code == 0) {
                withContext(Dispatchers.Main) {
                    response.success(it)
                }
            } else {
                withContext(Dispatchers.Main) {
                    response.fail(it?.message ?: "")
                }
            }
        }
    }
}
