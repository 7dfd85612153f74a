/*
 * Fetches the cart list at the given path, parses the response text with the shared Gson into
 * CartListResult, and hands the outcome to the Response callback on the main dispatcher. Parse
 * errors and upstream exceptions both end up as a null value, which is reported through fail.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.CartListResult
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ShoppingViewModelGetCartCountInlinedShopStartGETClosure constructor(
    private val path: String,
    private val response: Response<CartListResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type: Type = ShoppingViewModelGetCartCountInlinedShopStartGETClosure1x1().type
        flow<String>(
            ShoppingViewModelGetCartCountInlinedShopStartGETClosure1x2(path, userToken, userAccount)
        ).map<String, CartListResult?> {
            // Unparseable bodies become a null result, reported as a failure below
            try {
                GsonFactory.getSingletonGson().fromJson(it, type)
            } catch (e: Exception) {
                null
            }
        }.catch {
            // An exception thrown upstream, such as a failed request, becomes a null value so the
            // callback still receives fail.
            it.printStackTrace()
            emit(null)
        }.collect {
            // Only a parsed result with code 0 is a success; code 401 or a null result goes to
            // fail.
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
