/*
 * Sends a rename request for a base id on an IO coroutine and reports the outcome through a
 * RenameModeResponse on the main thread. The id and name go into a map that Gson turns into the
 * JSON body. A non-success status throws, and the text body is parsed into a Result.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.net.CsGO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 *@description: 重命名请求
 */
internal fun CoroutineScope.renameMode(baseId: Int, name: String, notifyEnabled: Boolean) {
    val paramsMap = mutableMapOf<String, Any?>()
    paramsMap["loveBaseId"] = baseId
    paramsMap["loveName"] = name

    val response = RenameModeResponse(notifyEnabled)

    this.launch(Dispatchers.IO) {
        val resultTypeToken = object : TypeToken<Result>() {}.type
        flow {
            val httpResponse = CsGO.client.post(CsGO.main_host + "/user/modifyBaseCommands") {
                contentType(ContentType.Application.Json)
                setBody(Gson().toJsonTree(paramsMap))
            }
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }.map { Gson().fromJson<Result?>(it, resultTypeToken) }.catch {
                    it.printStackTrace()
                    emit(null)
                }.collect {
                    // Only code 0 counts as success; a null Result falls back to an empty message.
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
