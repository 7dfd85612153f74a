/*
 * Performs a GET to the shop host with cookie headers and reports the outcome to a Response
 * callback. Called as a suspend function with a scope, it builds a one-shot flow that fetches the
 * body as text and parses it into BaseResult with Gson. Any thrown error or unparseable body
 * becomes null. The result is then delivered on Dispatchers.Main: success for code 0 and fail
 * otherwise.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * GET request to the shop host; the parsed result is delivered to [response] on the main thread.
 */
class DeleteAccountActivityDeleteAccountInlinedShopStartGETClosure(
    private val path: String,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The TypeToken carries the BaseResult type to Gson; the token and account are read once,
        // before the flow starts.
        val reType = object : TypeToken<BaseResult>() {}.type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        flow {
            // path is appended directly to shop_host, so it must carry any separator and query
            // string itself.
            val httpResponse = CsGO.client.prepareGet(CsGO.shop_host + path) {
                // Two separate Cookie headers are added, one per value, with the token and account
                // inserted into the text unchanged.
                header(HttpHeaders.Cookie, "SESS=$userToken")
                header(HttpHeaders.Cookie, "user_id=$userAccount")
            }.execute()
            // A non-success status throws here; catch below turns that into a null emission, which
            // ends in fail with an empty message.
            if (!httpResponse.status.isSuccess()) {
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }
            .map {
                // a body that cannot be parsed is passed on as null
                var result: BaseResult? = null
                try {
                    result = GsonFactory.getSingletonGson().fromJson<BaseResult>(it, reType)
                } catch (e: Exception) {
                }
                result
            }
            .catch {
                it.printStackTrace()
                // catch only sees errors from the fetch and map above it, and emitting null sends
                // them to the else branch.
                emit(null)
            }
            .collect {
                when (it) {
                    is BaseResult -> {
                        // Only code 0 counts as success; for example, code 1 with a null message
                        // calls fail("").
                        if (it.code == 0) {
                            withContext(Dispatchers.Main) {
                                // 处理数据
                                response.success(it)
                            }
                        } else {
                            val message = it.message ?: ""
                            withContext(Dispatchers.Main) {
                                response.fail(message)
                            }
                        }
                    }
                    else -> {
                        val message = ""
                        withContext(Dispatchers.Main) {
                            response.fail(message)
                        }
                    }
                }
            }
    }
}
