/*
 * POSTs a JSON body to CsGO.baseUrl plus path, parses the reply into BaseResult, and reports to
 * response on the main dispatcher. The flow yields exactly one value. A non-2xx status or a
 * request exception becomes null through catch, and malformed JSON becomes null inside map. The
 * collector therefore calls either success or fail once, with code 0 as the only success.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * 以 JSON 形式 POST body 到 path，解析为 BaseResult 后在主线程回调 response
 */
class ControlShiKongFragmentLoveMeiyisInlinedStartPostClosure(
    private val path: String,
    private val body: Any,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Gson needs the reflected Type of BaseResult to parse the reply text.
        val baseResultType: Type = object : TypeToken<BaseResult>() {}.type
        flow {
            val client = CsGO.client
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url(CsGO.baseUrl + path)
            builder.contentType(ContentType.Application.Json)
            builder.setBody(GsonFactory.getSingletonGson().toJsonTree(body))
            val httpResponse = HttpStatement(builder, client).execute()
            // Throwing here sends a non-2xx reply to the catch below, so the caller still gets
            // fail instead of an exception.
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }.map {
            try {
                // Parse errors are turned into null here so they take the same fail path as
                // network errors.
                GsonFactory.getSingletonGson().fromJson<BaseResult?>(it, baseResultType)
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            // Emitting null keeps collect running, so the response is never left without a
            // callback.
            emit(null)
        }.collect {
            // For example, code 0 calls success, while code 3 with message "x" calls fail("x"),
            // and a null result calls fail("").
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
