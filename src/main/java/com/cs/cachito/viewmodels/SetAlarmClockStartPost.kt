/*
 * Posts postData as JSON through the shared CsGO client and hands the parsed BaseResult to
 * callback on the main dispatcher. A flow carries the response body as a single value. Non-2xx
 * statuses throw, and unparseable bodies map to null. Only a non-null result with code 0 reaches
 * success.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

suspend fun setAlarmClockStartPost(
    url: String,
    postData: Any?,
    callback: Response<BaseResult>,
) {
    val returnType = object : TypeToken<BaseResult>() {}.type
    flow {
        val client = CsGO.client
        val response = client.post {
            url(url)
            contentType(ContentType.Application.Json)
            setBody(Gson().toJsonTree(postData))
        }
        if (response.status.isSuccess())
            emit(response.body<String>())
        else throw Exception("failed with status: ${response.status}")
    }.map {
        try {
            // A parse error yields null instead of throwing, so malformed bodies still reach
            // fail().
            GsonFactory.getSingletonGson().fromJson<BaseResult>(it, returnType)
        } catch (e: Exception) {
            null
        }
    }.catch {
        it.printStackTrace()
        // Emitting null after any upstream exception still lets collect run once, routing network
        // and status errors to fail().
        emit(null)
    }.collect { result ->
        if (result != null && result.code == 0) {
            withContext(Dispatchers.Main) {
                callback.success(result)
            }
        } else withContext(Dispatchers.Main) {
            // fail() receives an empty string when there is no result or no message.
            callback.fail(result?.message?:"")
        }
    }
}
