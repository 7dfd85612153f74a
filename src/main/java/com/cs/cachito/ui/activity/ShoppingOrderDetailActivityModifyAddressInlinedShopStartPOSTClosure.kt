/*
 * Sends a JSON POST to the shop host and turns the reply into a callback on `response`. The shared
 * Gson serializes `data` as the body, and the token and account go out as two cookies. A
 * non-success status, a network error and unparseable JSON all end as null, which reaches `fail`
 * with an empty message. Only a parsed result with code 0 reaches `success`.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ShoppingOrderDetailActivityModifyAddressInlinedShopStartPOSTClosure(
    private val requestUrl: String,
    private val data: Any,
    private val response: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The anonymous subclass keeps BaseResult as a runtime Type, so Gson can build that class
        // from the raw string.
        val type = object : TypeToken<BaseResult>() {}.type
        // Read once, before the flow starts, so both cookies in this call use the same snapshot.
        val userToken = userToken
        val userAccount = userAccount
        flow {
            val httpResponse: HttpResponse = CsGO.client.request {
                method = HttpMethod.Post
                url(CsGO.shop_host + requestUrl)
                contentType(ContentType.Application.Json)
                // Each call adds its own Cookie header value, so two Cookie entries are sent, one
                // per cookie.
                header(HttpHeaders.Cookie, "SESS=$userToken")
                header(HttpHeaders.Cookie, "user_id=$userAccount")
                setBody(GsonFactory.getSingletonGson().toJsonTree(data))
            }
            if (httpResponse.status.isSuccess()) {
                emit(httpResponse.body<String>())
            } else {
                // Throwing here skips the map step, and the catch below turns the exception into a
                // single null emission.
                throw Exception("failed with status: ${httpResponse.status.toString()}")
            }
        }.map {
            // Unparseable responses become null
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            // 异常数据
            it.printStackTrace()
            emit(null)
        }.collect {
            // Callbacks are switched to the main thread, so a handler like the toast-showing one
            // runs on the UI thread.
            withContext(Dispatchers.Main) {
                // A null result or a nonzero code goes to fail.
                if (it?.code == 0) {
                    response.success(it)
                } else {
                    response.fail(it?.message ?: "")
                }
            }
        }
    }
}
