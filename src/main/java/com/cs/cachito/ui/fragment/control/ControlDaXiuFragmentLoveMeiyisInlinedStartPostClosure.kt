/*
 * Runs as a suspending block that POSTs a JSON body to a path and reports the parsed result on the
 * main thread. Inside CsGO's scope, a one-element flow emits the response text, and a map parses
 * it into BaseResult. A catch then turns any thrown error into null, and collect sends null or
 * nonzero codes to response.fail and the rest to response.success.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ControlDaXiuFragmentLoveMeiyisInlinedStartPostClosure(
    @JvmField val path: String,
    @JvmField val postBody: Any?,
    @JvmField val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The captured type lets Gson build a BaseResult from the raw response string.
        val type = object :TypeToken<BaseResult>(){}.type
        CsGO.run {
            flow <String>{
                emit(
                    // 构建 POST 请求，请求体为 JSON
                    client.request {
                    method = HttpMethod.Post
                    // The path travels as a request attribute under LimitAddressJob's key rather
                    // than as part of a URL set here.
                    attributes.put(LimitAddressJob.ADDRESS_STRING_KEY,path)
                    contentType(ContentType.Application.Json)
                    setBody(GsonFactory.getSingletonGson().toJsonTree(postBody))
                }

                    .run {
                        // A non-2xx status throws here, so the body is never read and the catch
                        // below emits null instead.
                        if(this.status.isSuccess()) this
                        else{
                            throw Exception("failed with status: ${this.status}")
                        }
                    }.run {
                        this.call.body<String>()
                    }
                )
            }.map <String,BaseResult?> {
                // Malformed JSON yields null rather than failing the flow, which reaches fail with
                // an empty message.
                try {
                    GsonFactory.getSingletonGson().fromJson<BaseResult>(it,type)
                }catch (e:Exception){
                    null
                }

            }.catch {
                it.printStackTrace()
                emit(null)
            }.collect{
                // For example, code 1 with message "busy" calls fail("busy"), and a null result
                // calls fail with an empty string.
                if(null == it || it.code != 0){
                    withContext(Dispatchers.Main){
                        response.fail(it?.message ?: "")
                    }
                }else{
                    withContext(Dispatchers.Main) {
                        response.success(it)
                    }
                }
            }
        }
    }
}
