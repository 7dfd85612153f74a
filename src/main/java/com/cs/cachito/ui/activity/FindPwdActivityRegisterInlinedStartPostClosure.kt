/*
 * Runs as a suspend block that posts a JSON body and passes the outcome to a Response callback on
 * the main thread. The flow emits the raw body text only on a success status and throws otherwise.
 * map turns the text into a BaseResult, or null if parsing fails, and catch turns any thrown error
 * into null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.accept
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

/**
 * 以 JSON 提交 [body] 到 [path]，解析为 BaseResult 后在主线程交给 [response]
 *
 * @param [path]
 * @param [body]
 * @param [response]
 */
class FindPwdActivityRegisterInlinedStartPostClosure(val path: String, private val body: Any?,private val response: Response<BaseResult>) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope){
		// resultType is passed to fromJson below to choose the parsed type.
		val resultType = FindPwdActivityRegisterInlinedStartPostClosure1x1().type
		flow {
			val result = CsGO.client.post {
				contentType(ContentType.Application.Json)
				accept(ContentType.Application.Json)
				url(path)
				val jsonInit = GsonFactory.getSingletonGson().toJsonTree(this@FindPwdActivityRegisterInlinedStartPostClosure.body)
				setBody(jsonInit)

			}
			if (result.status.isSuccess()){
				emit(result.body<String>())
			}else{
				throw Exception("failed with status: ${result.status}")
			}
		}.map {
			try {
				GsonFactory.getSingletonGson().fromJson<BaseResult>(it,resultType)
			}catch (_:Exception){
				null
			}
		}.catch {
			it.printStackTrace()
			emit(null)
		}.collect{
			// Only a non-null result with code 0 counts as success.
			if (it != null && it.code == 0){
				withContext(Dispatchers.Main){
					response.success(it)
				}
			}else{
				withContext(Dispatchers.Main){
					// A null result from a request or parse failure falls back to "" as the
					// message.
					response.fail(it?.message ?:"")
				}
			}
		}
	}

}
