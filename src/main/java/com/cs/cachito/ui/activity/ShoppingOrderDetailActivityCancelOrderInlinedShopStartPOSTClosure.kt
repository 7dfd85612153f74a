/*
 * Posts a JSON body to the shop host with session cookies, parses the reply into a BaseResult with
 * Gson, and reports to a Response callback on the main thread. invoke runs a one-shot flow:
 * requestText fetches the text, parseResult converts it, and catch turns any thrown error into
 * null. Only a non-null result with code 0 counts as success.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ShoppingOrderDetailActivityCancelOrderInlinedShopStartPOSTClosure(
    private val url: String,
    private val data: Any,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resultType: Type = ShoppingOrderDetailActivityCancelOrderInlinedShopStartPOSTClosure1x1().type
        // Token and account are read once here, so the request uses the values current when invoke
        // starts.
        val token = userToken // 获取 token 字符串
        val account = userAccount
        flow {
            val responseText = requestText(url, token, account, data)
            emit(responseText)
        }.map { responseText ->
            // 处理响应文本并转换为 BaseResult 对象
            parseResult(responseText, resultType)
        }.catch { exception ->
            exception.printStackTrace()
            // A non-2xx status or network error ends up here as null instead of escaping invoke,
            // so it reaches fail with an empty message.
            emit(null)
        }.collect {
            withContext(Dispatchers.Main) {
                if (it != null && it.code == 0) {
                    callback.success(it)
                } else {
                    // For example, code 1 with message "x" calls fail("x"), while a null result
                    // calls fail("").
                    callback.fail(it?.message ?: "")
                }
            }
        }
    }
}

private suspend fun requestText(url: String, token: String, account: String, data: Any): String {
    val userClient = CsGO.client
    val requestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.Post
        url(CsGO.shop_host + url)
        contentType(ContentType.Application.Json)
        // 使用 token 和 account 构建 Cookie header
        header(HttpHeaders.Cookie, "SESS=$token")
        // Each header call adds a separate Cookie value, so the request carries both SESS and
        // user_id.
        header(HttpHeaders.Cookie, "user_id=$account")
        // 将 data 序列化为 JSON 并设置到请求的 body 中
        val jsonElement = GsonFactory.getSingletonGson().toJsonTree(data)
        setBody(jsonElement)
    }
    // 执行请求
    val response =
        userClient.prepareRequest(requestBuilder).execute()

    if (!response.status.isSuccess()) {
        throw Exception("failed with status: ${response.status}")
    }

    val text: String = response.body()
    return text
}

/**
 * Malformed text returns null rather than throwing, and the collector also routes that null to
 * fail.
 */
private fun parseResult(responseText: String, resultType: Type): BaseResult? {
    return try {
        // 使用Gson将响应文本解析为对象
        GsonFactory.getSingletonGson().fromJson(responseText, resultType)
    } catch (e: Exception) {
        // 如果解析失败，则返回null
        null
    }
}
