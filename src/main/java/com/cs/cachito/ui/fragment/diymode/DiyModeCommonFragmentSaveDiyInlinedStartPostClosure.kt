/*
 * Sends a JSON POST to CsGO.baseUrl plus the given path, parses the reply as BaseResult and
 * reports it to a Response callback on the main thread. A flow performs the request, a map step
 * turns the body text into a BaseResult or null, and catch turns any thrown error, including a
 * non-success status, into null. The collector calls success only for a parsed result with code 0.
 * Every other case calls fail with the result's message, or an empty string when nothing was
 * parsed.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DiyModeCommonFragmentSaveDiyInlinedStartPostClosure(private val path: String, private val body: Any,private val callback: Response<BaseResult>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Supplies the Type that Gson's fromJson uses below.
        val type = DiyModeCommonFragmentSaveDiyInlinedStartPostClosure1x1().getType()

        // The flow is cold, so the request is sent only when collect runs at the end.
        val postFlow: Flow<String> = flow {
            val client = CsGO.client
            val statement = HttpStatement(HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(CsGO.baseUrl + path)
                contentType(ContentType.Application.Json)
                // 将 JSON 数据写入请求体
                setBody(GsonFactory.getSingletonGson().toJsonTree(this@DiyModeCommonFragmentSaveDiyInlinedStartPostClosure.body))
            }, client)

            val response = statement.execute()
            if ( response.status.isSuccess()) {
                emit(response.body())
            } else {
                // The catch stage below turns this into a null result, so the caller gets fail.
                throw Exception("failed with status: ${response.status}")
            }
        }

        val afterJsonStream: Flow<BaseResult?> = postFlow.map {
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch<BaseResult?> {
            it.printStackTrace()
            emit(null)
        }


        afterJsonStream.collect {
            if (it != null && it.code == 0) {
                // Both callbacks update the UI, so they run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    callback.success(it)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.fail(it?.message ?: "")
                }
            }
        }
    }
}
