/*
 * Fetches order detail JSON from the shop host with a GET request, sending the stored session
 * token and account as cookies. The request emits the raw body, map parses it, catch turns any
 * thrown error into null, and collect reports the result to the Response callback on the main
 * thread. Only a parsed result with code 0 counts as success.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.OrderDetail
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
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

class ShoppingOrderDetailActivityLoadDetailInlinedShopStartGETClosure(
    private val url: String,
    private val response: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = object : TypeToken<OrderDetail>() {}.type
        // Token and account are read once, before the flow starts, so the request uses the values
        // current at invocation.
        val token = userToken
        val account = userAccount
        flow {
            val httpResponse = CsGO.client.prepareGet(CsGO.shop_host + url) {
                // Session and user id are both sent as Cookie headers
                header(HttpHeaders.Cookie, "SESS=$token")
                header(HttpHeaders.Cookie, "user_id=$account")
            }.execute()
            if (!httpResponse.status.isSuccess()) {
                // A non-success status throws here; the catch below turns it into a null emission
                // and so into a fail call.
                throw Exception("failed with status: ${httpResponse.status}")
            }
            emit(httpResponse.body<String>())
        }.map {
            try {
                GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
            } catch (e: Exception) {
                // An unparseable body becomes null instead of an exception, so it also reaches the
                // fail branch.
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
                    // A null result gives an empty message. A parsed result with a nonzero code
                    // passes the server's own message through.
                    response.fail(it?.message ?: "")
                }
            }
        }
    }
}
