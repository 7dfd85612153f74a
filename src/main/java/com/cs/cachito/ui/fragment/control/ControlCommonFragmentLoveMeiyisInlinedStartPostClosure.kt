package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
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

class ControlCommonFragmentLoveMeiyisInlinedStartPostClosure(
    private val path: String,
    private val body: Any?,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = object : TypeToken<BaseResult>() {}.type
        flow {
            val httpResponse: HttpResponse = CsGO.client.post {
                url(CsGO.baseUrl + path)
                contentType(ContentType.Application.Json)
                setBody(GsonFactory.getSingletonGson().toJsonTree(body))
            }
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            val text: String = httpResponse.body()
            emit(text)
        }.map {
            // A response that cannot be parsed is passed on as null
            var result: BaseResult? = null
            try {
                result = GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
            }
            result
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect {
            if (it?.code == 0) {
                withContext(Dispatchers.Main) { response.success(it) }
            } else {
                withContext(Dispatchers.Main) { response.fail(it?.message ?: "") }
            }
        }
    }
}
