/*
 * Sends one JSON POST through a flow, turns any network error, non-2xx status or unparseable reply
 * into a null result, and delivers the outcome on the main dispatcher. Only a parsed result whose
 * code is 0 reaches success; everything else reaches fail.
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
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Posts [data] as JSON to [command], parses the reply as [BaseResult] and
 * reports it to [response] on the main thread.
 */
internal suspend fun postRemoteCommand(command: String, data: Any, response: Response<BaseResult>) {
    // The anonymous subclass keeps BaseResult's type at runtime for Gson.
    val type = object : TypeToken<BaseResult>() {}.type
    flow {
        CsGO.client.post {
            method = HttpMethod.Post
            url(CsGO.baseUrl + command)
            contentType(ContentType.Application.Json)
            setBody(GsonFactory.getSingletonGson().toJsonTree(data))
        }.also {
            if (it.status.isSuccess()) {
                emit(it.body<String>())
            } else {
                // A status such as 404 throws here, so the catch below turns it into null.
                throw Exception("failed with status: ${it.status}")
            }
        }
    }.map<String, BaseResult?> {
        // Malformed JSON becomes null instead of ending the flow.
        try {
            GsonFactory.getSingletonGson().fromJson(it, type)
        } catch (e: Exception) {
            null
        }
    }.catch {
        it.printStackTrace()
        // Emitting null means collect still runs once, so the caller always hears back.
        emit(null)
    }.collect {
        when {
            it?.code == 0 -> {
                withContext(Dispatchers.Main) {
                    response.success(it)
                }
            }
            else -> {
                withContext(Dispatchers.Main) {
                    // A null result reports an empty message.
                    response.fail(it?.message ?: "")
                }
            }
        }
    }


}
