/*
 * Posts requestObj as JSON to a path on CsGO.main_host, then parses the reply body with Gson and
 * reports the outcome to a Response callback on the main thread. The work is one cold flow: it
 * sends the request, parses the body, turns errors into a null result, and then collects into
 * success when the code is 0 and into fail otherwise.
 */
package com.cs.cachito.utils.ble

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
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
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class BleAdvertiserManagerExitRemoteInlinedStartPostClosure(
    private val path: String,
    private val requestObj: Any?,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Captures Result's generic type for Gson, and the parse below uses this token.
        val resultType: Type = object : TypeToken<Result>() {}.type
        flow {
            val response = CsGO.client.post(CsGO.main_host + path) {
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
            }
            // Only 2xx statuses emit the body; any other status throws, so the catch stage turns
            // it into a null result.
            if (response.status.isSuccess()) {
                emit(response.body<String>())
            } else {
                throw Exception("failed with status: " + response.status)
            }
        }.map { s ->
            val result: BaseResult? = try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(s, resultType)
            } catch (e: Exception) {
                null
            }
            result
        }.catch { exception ->
            // Request failures are reported downstream as a missing result.
            exception.printStackTrace()
            emit(null)
        }.collect { result ->
            if (result?.code == 0) {
                // Both callbacks run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    callback.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.fail(result?.message ?: "")
                }
            }
        }
    }
}
