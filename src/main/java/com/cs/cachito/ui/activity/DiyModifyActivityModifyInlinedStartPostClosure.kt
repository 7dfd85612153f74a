/*
 * Sends payload as a JSON POST to CsGO.baseUrl plus path with the shared client, parses the reply
 * into BaseResult with Gson and reports to the response callback on the main dispatcher. Request,
 * parsing and error handling run as a one-value flow, so the collector receives either a parsed
 * BaseResult or null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DiyModifyActivityModifyInlinedStartPostClosure(
    private val path: String,
    private val payload: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = DiyModifyActivityModifyInlinedStartPostClosure1x1().type
        flow {
            val client = CsGO.client
            // This local shadows the callback field only inside the flow block; the collector
            // below uses the field.
            val response = client.post {
                url(CsGO.baseUrl + path)
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(payload))
            }
            // A non-success status throws, the catch below turns it into null, and the callback
            // gets fail with an empty message.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }.map {
            // Unparseable responses become null and are reported as a failure
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect {
            // Success needs both a parsed result and code 0; a parsed result with any other code
            // passes its own message to fail.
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
