/*
 * Posts data as JSON to CsGO.baseUrl plus label, parses the reply as BaseResult and reports it to
 * the Response callback on the main dispatcher. Network errors, non-success statuses and
 * unparsable bodies all become a null result, which reaches fail with an empty message.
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * label is appended to CsGO.baseUrl unchanged, with no separator added.
 */
class CloseRemoteStartPost(private val label: String,private val data:Any?,private val response: Response<BaseResult>) {


    suspend operator fun invoke() {
        val type = object : TypeToken<BaseResult>() {}.type
        flow {
            val httpResponse = CsGO.client.post {
                method = HttpMethod.Post
                url(CsGO.baseUrl + label)
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(data))
            }
            // Throwing here hands non-success statuses to catch below instead of parsing their
            // bodies.
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }
            .map {
                var r: BaseResult? = null
                try {
                    r = GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
                } catch (e: Exception) {
                    // an unparsable reply is reported as a failure below
                }
                r
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }
            .collect {
                // Only code 0 is success; code 1 with message "x" calls fail("x").
                if (it?.code == 0) {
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
