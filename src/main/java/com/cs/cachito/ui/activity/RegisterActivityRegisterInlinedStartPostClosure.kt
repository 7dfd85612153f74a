/*
 * Sends a JSON POST for registration and reports the outcome to a Response callback. A flow emits
 * the raw body text, and map parses it into a BaseResult. Catch turns any thrown error into a null
 * result. Collect then calls the callback on the main thread: success only when a result is
 * present and its code is 0, fail otherwise.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RegisterActivityRegisterInlinedStartPostClosure(
    val url: String,
    val body: Any,
    val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The type is resolved once before the flow, so parsing reuses the captured BaseResult
        // type.
        val type = BaseResultTypeToken().type
        flow {
            val httpClient = CsGO.client
            val response = httpClient.post(url) {
                contentType(ContentType.Application.Json)
                val element = GsonFactory.getSingletonGson().toJsonTree(this@RegisterActivityRegisterInlinedStartPostClosure.body)
                setBody(element)
            }
            // A non-2xx status throws, and catch below turns that into null, which leads to fail
            // with an empty message.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            } else {
                val responseBody = response.call.bodyNullable(TypeInfo(
                    String::class,
                    typeOf<String>()
                )) as String

                emit(responseBody)
            }
        }.map {
            // A body that fails to parse yields null instead of throwing, which leads to the same
            // fail path.
            try {
                GsonFactory.getSingletonGson().fromJson<Any>(it, type) as BaseResult
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect {
            // For example, a parsed result with code 3 and message m calls fail(m).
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
