/*
 * Sends requestObj as a JSON POST to CsGO's main host plus path, then reports the outcome to
 * callback on the main thread. The flow emits the raw body, map parses it into Result, and catch
 * replaces any thrown error with null. collect then calls either fail or success.
 */
package com.cs.cachito.utils.ble

import com.cs.cachito.data.Result
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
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

/**
 * 远程模式中发起退出远程模式的post请求
 */
class BleAdvertiserHelperExitRemoteInlinedStartPostClosure(
    private val path: String,
    private val requestObj: Any?,
    private val callback: Response<Result>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = BleAdvertiserHelperExitRemoteInlinedStartPostClosure1x1().type
        val go = CsGO
        flow<String> {
            val client = go.client
            val response = client.post(go.main_host + path) {
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
            }
            // A non-success status throws here, and the catch below turns that into null, so
            // callback receives fail("").
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }.map {
            // unparsable bodies are treated as a missing result
            try {
                GsonFactory.getSingletonGson().fromJson<Result>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect { remote ->
            if (remote == null || remote.code != 0)
                // A null result or any nonzero code fails, passing the server message or an empty
                // string. Only code 0 reaches success.
                withContext(Dispatchers.Main) {
                    callback.fail(remote?.message ?: "")
                }
            else
                withContext(Dispatchers.Main) {
                    callback.success(remote)
                }
        }
    }
}
