/*
 * Sends a JSON POST through the shared Ktor client and turns the reply into a success or fail call
 * on the given callback. A flow carries the reply text through parsing. HTTP errors and request
 * errors become a null result, so a failed request still reaches fail on the main thread.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * startPost 内部委托了ktor 去请求
 * @param path 请求的地址
 * @param body 请求体
 * @param callback 请求回调
 */
class ControlDaXiuFragmentModifyInlinedStartPostClosure(
    private val path: String,
    private val body: Any?,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type: Type = object : TypeToken<BaseResult>() {}.type
        flow {
            val client = CsGO.client
            val response = client.post {
                url {
                    takeFrom(path)
                }
                contentType(ContentType.Application.Json)
                setBody(Gson().toJsonTree(body))
            }
            // A non-2xx status is thrown here so that the catch below turns it into a null result.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }.map { text ->
            val result: BaseResult? = try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(text, type)
            } catch (e: Exception) {
                // Text that cannot be parsed gives null instead of an exception, and it later
                // reaches fail with an empty message.
                null
            }
            result
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect { result->
            if (result?.code == 0){
                withContext(Dispatchers.Main){
                    callback.success(result)
                }
            }else{
                withContext(Dispatchers.Main){
                    callback.fail(result?.message?:"")
                }
            }
        }
    }
}
