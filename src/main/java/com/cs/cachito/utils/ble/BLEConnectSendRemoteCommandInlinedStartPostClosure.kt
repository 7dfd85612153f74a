/*
 * Posts requestObj as JSON to CsGO.baseUrl plus path and hands the parsed Result to callback on
 * the main thread. A one-item flow carries the body through the status check, Gson parse and error
 * catch; transport, status and parse failures all become null, which the collector reports as
 * fail.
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class BLEConnectSendRemoteCommandInlinedStartPostClosure(
    private val path: String,
    private val requestObj: Any?,
    private val callback: Response<Result>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = BLEConnectSendRemoteCommandInlinedStartPostClosure1x1().type

        flow {
            val response = CsGO.client.post(CsGO.baseUrl + path) {
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(requestObj))
            }

            // A non-2xx status throws here so the catch below turns it into a null result.
            if (!response.status.isSuccess()) {
                throw  Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }.map {
            // A body that cannot be parsed is passed on as null
            try {
                GsonFactory.getSingletonGson().fromJson<Result>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect {
            // Only code 0 counts as success; any other code, or a null result, goes to fail.
            if (it != null && it.code == 0) {
                withContext(Dispatchers.Main) {
                    callback.success(it)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Null results from failures carry no message, so fail receives an empty
                    // string.
                    callback.fail(it?.message ?: "")
                }
            }
        }
    }
}
