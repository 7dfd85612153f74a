/*
 * POSTs a JSON payload to a path under the shared client's base URL, parses the reply as a
 * BaseResult and hands it to a Response callback on the main thread. A result with code 0 goes to
 * success. A non-2xx status, a network error, an unparseable body or any other code goes to fail,
 * with the result's message or an empty string.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ControlTouHuanFragmentLoveMeiyisInlinedStartPostClosure(
    private val path: String,
    private val payload: Any?,
    private val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Target type handed to Gson when parsing the reply body.
        val type = ControlTouHuanFragmentLoveMeiyisInlinedStartPostClosure1x1().type
        flow {
            // POST the payload as JSON and pass the raw response text on
            val httpResponse: HttpResponse = CsGO.client.post {
                url(CsGO.baseUrl + path)
                contentType(ContentType.Application.Json)
                setBody(Gson().toJsonTree(payload))
            }
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }.map {
            try {
                // A body Gson cannot parse becomes null instead of an exception, which collect
                // then reports as fail("").
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            // 异常时，发送null给下游
            it.printStackTrace()
            // Because catch sits after map, it only sees upstream errors such as the status check
            // or network failures; for example, a 500 reply emits null here and ends in fail("").
            emit(null)
        }
            .collect {
                if (it != null && it.code == 0){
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
