/*
 * Sends a JSON POST to the shop host and reports the parsed BaseResult to a Response callback on
 * the main thread. A flow emits the raw body, map turns it into a BaseResult or null, and catch
 * turns any thrown error into null, so exactly one value reaches collect. The session and account
 * values are read once and sent as cookies.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ShoppingOrderDetailActivityApplyTuikInlinedShopStartPOSTClosure(
    private val endpoint: String,
    private val payload: Any?,
    private val callback: Response<BaseResult>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Gson uses the type from this TypeToken subclass to parse the body as a BaseResult.
        val type = ShoppingOrderDetailActivityApplyTuikInlinedShopStartPOSTClosure1x1().type
        val go = CsGO
        val session = userToken
        val userAccount = userAccount

        flow {
            val response: HttpResponse = go.client.post(go.shop_host + endpoint) {
                contentType(ContentType.Application.Json)
                header(HttpHeaders.Cookie, "SESS=$session")
                header(HttpHeaders.Cookie, "user_id=$userAccount")
                setBody(GsonFactory.getSingletonGson().toJsonTree(payload))
            }
            // A non-2xx status throws, and catch turns that into a null result.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            val body: String = response.body()
            emit(body)
        }.map { body ->
            try {
                return@map GsonFactory.getSingletonGson().fromJson<BaseResult>(body, type)
            } catch (e: Exception) {
                return@map null
            }
        }.catch {
            it.printStackTrace()
            emit(null)
        }.collect { result: BaseResult? ->
            withContext(Dispatchers.Main) {
                // Only a parsed result with code 0 counts as success.
                if (null != result && result.code == 0) {
                    callback.success(result)
                } else {
                    // A null result gives an empty message, while a parsed non-zero result passes
                    // on its own message.
                    callback.fail(result?.message.orEmpty())
                }
            }
        }
    }
}
