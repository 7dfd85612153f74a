/*
 * Sends a JSON POST to the shop host and hands the parsed reply to a callback. The class is itself
 * a suspend function that takes a CoroutineScope, so calling it runs the whole request in the
 * caller's coroutine. A single cold flow carries the call: the request emits the raw body, map
 * parses it into BaseResult, catch turns any error into null, and collect chooses success or fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ShoppingOrderDetailActivityPrePayInlinedShopStartPOSTClosure(
    private val path: String,
    private val body: Any?,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingOrderDetailActivityPrePayInlinedShopStartPOSTClosure1x1().type
        // Token and account are read once, before the request, and go into the two Cookie headers.
        val token = userToken
        val account = userAccount
        flow {
            val response = CsGO.client.post(CsGO.shop_host + path) {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.Cookie, "SESS=$token")
                header(HttpHeaders.Cookie, "user_id=$account")
                val jsonStr = GsonFactory.getSingletonGson().toJsonTree(this@ShoppingOrderDetailActivityPrePayInlinedShopStartPOSTClosure.body)
                setBody(jsonStr)
            }
            if (response.status.isSuccess()) {
                emit(response.body<String>())
            } else {
                // A status outside the success range is thrown here, reaches the catch below, and
                // ends as fail with an empty message.
                throw Exception("failed with status: ${response.status}")
            }
        }.map { resp ->
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(resp, type)
            } catch (e: Exception) {
                // Text that cannot be parsed becomes null instead of an error.
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect {
            // Only code 0 counts as success; a null result calls fail(""), and code 1 with message
            // "x" calls fail("x").
            if (it?.code == 0) {
                //请求成功
                withContext(Dispatchers.Main) {
                    callback.success(it)
                }
            } else {
                //错误回调
                withContext(Dispatchers.Main) {
                    callback.fail(it?.message ?: "")
                }
            }
        }
    }
}
