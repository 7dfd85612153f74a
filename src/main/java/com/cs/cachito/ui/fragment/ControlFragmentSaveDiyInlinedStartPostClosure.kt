/*
 * Sends a JSON POST to CsGO.baseUrl plus the given path and hands the parsed BaseResult to a
 * Response callback on the main thread. A flow emits the raw response text, Gson parses it, and
 * any thrown error becomes a null emission. The collector calls success only for a non-null result
 * with code 0 and calls fail in every other case.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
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

class ControlFragmentSaveDiyInlinedStartPostClosure(
    private val url: String,
    private val body: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This Type is what Gson parses the response text into below.
        val type: Type = ControlFragmentSaveDiyInlinedStartPostClosure1x1().type
        flow {
            // Posts the body as JSON and emits the raw response text
            val response = CsGO.client.post(CsGO.baseUrl + url) {
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(this@ControlFragmentSaveDiyInlinedStartPostClosure.body))
            }
            if (response.status.isSuccess()) {
                val data = response.body<String>()
                emit(data)
            } else {
                // Any status outside 2xx throws here, and the catch stage turns that into null and
                // so into fail.
                throw Exception("failed with status: ${response.status}")
            }
        }.map { it ->
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(
                    it,
                    type
                )
            }catch (e:Exception){
                // Unparseable text becomes null instead of failing the flow, so it also reaches
                // fail with an empty message.
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect {
            // Example: a result with code 0 calls success, while code 1 calls fail with that
            // result's message.
            if(it != null && it.code == 0){
                // Callbacks may touch the UI, as ControlFragmentSaveDiyClosure does.
                withContext(Dispatchers.Main) {
                    response.success(it)
                }
            }else {
                withContext(Dispatchers.Main) {
                    response.fail(it?.message ?: "")
                }
            }
        }
    }
}
