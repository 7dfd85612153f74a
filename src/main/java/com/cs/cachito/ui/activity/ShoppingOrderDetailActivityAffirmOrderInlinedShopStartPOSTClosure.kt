/*
 * Sends a JSON POST to the shop host from a suspend function and reports the outcome to a Response
 * callback on the main thread. The request body is serialized with the shared Gson instance, and
 * the reply text is parsed into a BaseResult. Any transport, status or parse failure becomes a
 * null result. Only a parsed result with code 0 reaches success, and everything else goes to fail.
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
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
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

class ShoppingOrderDetailActivityAffirmOrderInlinedShopStartPOSTClosure(
    private val path: String,
    private val body: Any,
    private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingOrderDetailActivityAffirmOrderInlinedShopStartPOSTClosure1x1().type
        // Token and account are read once, before the request is built.
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val flow = flow<String> {
            val client = CsGO.client
            val response = client.preparePost {
                url(CsGO.shop_host + path)
                contentType(ContentType.Application.Json)
                // session and user id are sent as two separate cookie headers
                header(HttpHeaders.Cookie, "SESS=$userToken")
                header(HttpHeaders.Cookie, "user_id=$userAccount")
                setBody(GsonFactory.getSingletonGson().toJsonTree(this@ShoppingOrderDetailActivityAffirmOrderInlinedShopStartPOSTClosure.body))
            }.execute()
            // A non-2xx status throws here, so the catch below turns it into a null result.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }.map {
            try {
                GsonFactory.getSingletonGson().fromJson(it, type) as BaseResult
            }catch (e : Exception){
                // Malformed JSON yields null instead of an exception, so it ends in fail with an
                // empty message.
                null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }
        // Exceptions thrown by the callbacks come after catch in the flow, so catch does not
        // handle them.
        flow.collect {
            if (it != null && it.code == 0){
                withContext(Dispatchers.Main){
                    callback.success(it)
                }
            } else{
                withContext(Dispatchers.Main){
                    callback.fail(it?.message ?: "")
                }
            }
        }
    }
}
