/*
 * Posts the body as JSON, parses the reply into a BaseResult and reports it to the Response on the
 * main dispatcher; network, status and parse failures all become null and go to fail.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.clockInPost(url: String, body: Any?, response: Response<BaseResult>) {
    // Reflected type the map step needs to deserialize into BaseResult.
    val token = object : TypeToken<BaseResult>() {}.type

    flow {
        val responseRequest = CsGO.client.post(url) {
            contentType(ContentType.Application.Json)
            // A null tree is sent as an empty body
            setBody(GsonFactory.getSingletonGson().toJsonTree(body))
        }

        // A non-2xx status throws; the catch below emits null, so fail gets an empty message.
        if (!responseRequest.status.isSuccess()) {
            throw Exception("failed with status: ${responseRequest.status}")
        }

        emit(responseRequest.body<String>())

    }.map {
        // Malformed JSON becomes null rather than ending the flow.
        try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(it, token)
        } catch (e: Exception) {
            null
        }
    }.catch {
        it.printStackTrace()
        emit(null)
    }.collect {
        // Only code 0 succeeds; any other code, e.g. 1, passes the server message to fail.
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
