/*
 * Sends a JSON POST to CsGO.baseUrl plus a path as a suspend block. It reports the parsed
 * BaseResult to a Response callback on the main thread. The response text passes through a
 * one-item flow. Network errors, non-success statuses and unparsable bodies all turn into null.
 * Only a non-null result with code 0 reaches success.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DiyModifyActivityDeleteInlinedStartPostClosure(
    private val path: String,
    private val body: Any?,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resultType = object : TypeToken<BaseResult>() {}.type
        flow {
            val response = CsGO.client.post {
                url(CsGO.baseUrl + path)
                contentType(ContentType.Application.Json)
                // The body is turned into a Gson JSON tree before it is sent, so a null body still
                // goes out as JSON.
                setBody(GsonFactory.getSingletonGson().toJsonTree(this@DiyModifyActivityDeleteInlinedStartPostClosure.body))
            }
            // Throwing here lets the catch below treat a bad status like a network error.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }.map { jsonString ->
            // unparsable responses are passed on as null
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(jsonString, resultType)
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            // Emitting null after an error means the collector still runs and the callback always
            // hears back.
            emit(null)
        }.collect {
            // A result with code 3 and message "x" calls fail("x"); a null result calls fail("").
            if (it != null && it.code == 0) {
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
