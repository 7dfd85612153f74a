/*
 * Sends a JSON POST to the shop host plus the given path, with the user's token and account as
 * cookies. It parses the reply into BaseResult and calls the callback on the main thread; the
 * passed scope is not used. Only a parsed result with code 0 counts as success. HTTP errors,
 * exceptions and unparsable replies all end in fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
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

/**
 * 取消售后工具类
 */
class ShoppingOrderDetailActivityCancelAfterSaleInlinedShopStartPOSTClosure(
    private val path: String, private val body: Any, private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingOrderDetailActivityCancelAfterSaleInlinedShopStartPOSTClosure1x1().type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val postFlow = flow {
            val response: HttpResponse = CsGO.client.post {
                method = HttpMethod.Post
                url(CsGO.shop_host + path)
                contentType(ContentType.Application.Json)
                // header() appends, so the two cookies go out as separate Cookie header values.
                header(HttpHeaders.Cookie, "SESS=$userToken")
                header(HttpHeaders.Cookie, "user_id=$userAccount")
                setBody(GsonFactory.getSingletonGson().toJsonTree(this@ShoppingOrderDetailActivityCancelAfterSaleInlinedShopStartPOSTClosure.body))
            }
            // A non-success status throws here, and the catch below turns that into a null result.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }
        // An unparsable reply becomes null and is reported as a failure
        val dataFlow = postFlow.map<String, BaseResult?> { content ->
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(content, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            it.printStackTrace()
            // catch ends the flow, so emitting null still lets the collector run once and report
            // fail instead of only logging.
            emit(null)
        }
        dataFlow.collect { result ->
            if (result != null && result.code == 0) {
                withContext(Dispatchers.Main) {
                    callback.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.fail(
                        result?.message ?: ""
                    )
                }
            }
        }
    }
}
