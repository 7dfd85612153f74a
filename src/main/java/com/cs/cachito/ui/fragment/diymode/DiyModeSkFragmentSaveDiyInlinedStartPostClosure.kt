/*
 * Posts a bean as JSON to a path on the main host and reports the parsed result to a callback on
 * the main thread. A cold flow runs the request and maps the body to BaseResult. Thrown errors
 * become null, and the collector sends null or a nonzero code to fail and everything else to
 * success.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DiyModeSkFragmentSaveDiyInlinedStartPostClosure(
    private val path: String,
    private val bean: Any,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 解析响应的目标类型
        val clazz = DiyModeSkFragmentSaveDiyInlinedStartPostClosure1x1().type
        flow {
            val client = CsGO.client
            val httpResponse = client.prepareRequest {
                method = HttpMethod.Post
                url(CsGO.main_host + path)
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(bean))
            }.execute()
            // A non-2xx status throws here, and the catch below turns that into a null result and
            // so into fail.
            if (httpResponse.status.isSuccess()) emit(httpResponse.body<String>())
            else throw Exception("failed with status: ${httpResponse.status}")
        }
            .map { b ->
                try {
                    // Malformed JSON yields null instead of throwing, so it reaches fail with an
                    // empty message.
                    GsonFactory.getSingletonGson().fromJson<BaseResult>(b, clazz)
                } catch (e: Exception) {
                    null
                }
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }
            .collect {
                // Code 0 calls success, while code 3 calls fail with its message.
                if (it == null || it.code != 0) withContext(Dispatchers.Main) {
                    response.fail(it?.message ?: "")
                } else withContext(Dispatchers.Main) {
                    response.success(it)
                }
            }
    }
}
