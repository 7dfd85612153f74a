/*
 * Sends params as a JSON POST to CsGO.baseUrl plus path inside a cold flow, parses the body into
 * BaseResult and reports back on the main dispatcher. Network errors, non-success statuses and
 * parse failures all become a null result, which goes to response.fail; only a parsed result with
 * code 0 reaches response.success.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * 以POST提交保存DIY的请求, 结果在主线程回调给response
 */
class DiyModeSk4FragmentSaveDiyInlinedStartPostClosure(
    val path: String,
    val params: Any?,
    val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The TypeToken captures BaseResult as a Type for Gson's fromJson in the map stage.
        val type = object : TypeToken<BaseResult>() {}.type
        flow {
            val client = CsGO.client
            val httpResponse: HttpResponse = client.post {
                method = HttpMethod.Post
                url(CsGO.baseUrl + path)
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(params))
            }
            // Throwing here hands non-success statuses to the catch stage, which turns them into a
            // fail callback.
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }.map { json ->
            // 解析失败时按空结果处理
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(json, type)
            } catch (e: Exception) {
                null
            }
        }.catch { e ->
            e.printStackTrace()
            // Emitting null after an exception still delivers one value to collect, so fail is
            // called once.
            emit(null)
        }.collect { result ->
            if (result != null && result.code == 0) {
                withContext(Dispatchers.Main) {
                    response.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // When the result is null, fail receives an empty message.
                    response.fail(result?.message ?: "")
                }
            }
        }
    }
}
