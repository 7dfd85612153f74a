/*
 * Sends a POST to the shop endpoint with the stored user token and account, parses the response
 * text into a Result and hands it to the callback on the main thread. Request and parse errors are
 * logged and turned into null, so they reach the callback through the same failure path.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.ApiServiceShopStartPOSTInlinedShopPostDefaultClosure
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AiCharacterListActivityDeleteCharacterInlinedShopStartPOSTClosure(
    private val url: String,
    private val body: Any?,
    private val callback: Response<Result>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = object : TypeToken<Result>() {}.type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val flow = flow(ApiServiceShopStartPOSTInlinedShopPostDefaultClosure(url, userToken, userAccount, body))
        flow.map { GsonFactory.getSingletonGson().fromJson<Result?>(it, type) }
            .catch { it.printStackTrace(); emit(null) }
            .collect {
                // A null result or any nonzero code counts as failure. For example, code 1 calls
                // fail with the server's message, and null calls fail with an empty string.
                if (it == null || it.code != 0) {
                    withContext(Dispatchers.Main) {
                        callback.fail(it?.message ?: "")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback.success(it)
                    }
                }
            }
    }
}
