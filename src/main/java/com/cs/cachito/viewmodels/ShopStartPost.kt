/*
 * Sends a JSON POST to a shop endpoint with session and user cookies, parses the reply, and hands
 * the result to a Response callback on the main dispatcher. Each overload runs a one-shot flow on
 * the IO dispatcher: the request step emits the raw body text, a map step parses it with the
 * shared Gson instance, and a catch step turns any thrown error into null. The collector treats
 * null or a nonzero code as failure and anything else as success. The first overload prefixes the
 * path with CsGO.shop_host and parses into T, while the second posts to a full URL and parses into
 * BaseResult.
 */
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

suspend inline fun <reified T : BaseResult> shopStartPOST(path: String, parameters: Any, response: Response<T>) {
    return withContext(Dispatchers.IO) {
        // The anonymous TypeToken subclass keeps the reified T at runtime, so Gson can deserialize
        // into it; this relies on the function being inline.
        val type = object : TypeToken<T>() {}.type
        // Token and account are read once, before the flow starts, and reused in both cookie
        // headers.
        val token = userToken
        val userId = userAccount
        flow {
            val client = CsGO.client
            val body = client.post(CsGO.shop_host + path) {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.Cookie, "SESS=$token")
                header(HttpHeaders.Cookie, "user_id=$userId")
                setBody(GsonFactory.getSingletonGson().toJsonTree(parameters))
            }
            // A non-2xx status is thrown so that the catch step turns it into a failure callback.
            if (!body.status.isSuccess()) {
                throw Exception("failed with status: ${body.status}")
            }
            val rst = body.body<String>()
            emit(rst)
        }.map {
            // An unparsable reply is treated like a failed request.
            try {
                GsonFactory.getSingletonGson().fromJson<T>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            // A null result reaches the collector, which reports it through fail with an empty
            // message.
            emit(null)
        }.collect {
            // For example, code 3 with message "busy" calls fail("busy"), and null calls fail("").
            if (it == null || it.code != 0) {
                withContext(Dispatchers.Main) {
                    response.fail(it?.message ?: "")
                }
            } else {
                withContext(Dispatchers.Main) {
                    response.success(it)
                }
            }
        }
    }
}

// 结果统一按 BaseResult 交给回调（T 为调用处标明的数据类型；JVM 名另取，与上面的重载区分）
@JvmName("shopStartPOSTBaseResult")
internal suspend inline fun <reified T : Any> shopStartPOST(urlString: String, data: Any?, response: Response<BaseResult>) {
    withContext(Dispatchers.IO) {
        // The reply is parsed as BaseResult whatever T is.
        val type = object : TypeToken<BaseResult>(){}.type
        val token = userToken
        val account = userAccount
        val res = flow {
            val httpResponse = CsGO.client.post {
                method = HttpMethod.Post
                // The URL is used as given, with no shop_host prefix.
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
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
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
