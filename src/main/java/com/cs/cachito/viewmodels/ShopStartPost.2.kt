package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal suspend inline fun <reified T : Any> shopStartPOST(urlString: String, data: Any?, response: Response<BaseResult>) {
    withContext(Dispatchers.IO) {
        val type = object : TypeToken<BaseResult<T?>>(){}.type
        val token = userToken
        val account = userAccount
        val res = flow {
            val httpResponse = CsGO.client.post {
                method = HttpMethod.Post
                url(urlString)
                contentType(ContentType.Application.Json)
                header(HttpHeaders.Cookie, "SESS=${token}")
                header(HttpHeaders.Cookie, "user_id=${account}")
                setBody(GsonFactory.getSingletonGson().toJsonTree(data))
            }
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }
        res.map {
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult<T?>>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch { e ->
            e.printStackTrace()
            emit(null)
        }.collect {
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
