/*
 * Runs a cart POST inside a coroutine and reports the outcome to response. It reads the user's
 * token and account, then builds a flow from a request closure that emits the reply text. Each
 * reply is parsed into Result with Gson. A reply that is null, unparsable or has a non-zero code
 * goes to fail, and any other reply goes to success.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Posts the cart check request, parses the reply and reports it to [response] on the main thread.
 */
class ShoppingViewModelCheckCartGoodsInlinedShopStartPOSTClosure(
    private val path: String,
    private val body: Any?,
    private val response: Response<Result>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The TypeToken subclass supplies the target type that fromJson parses into.
        val type = ShoppingViewModelCheckCartGoodsInlinedShopStartPOSTClosure1x1().type
        // Token and account are read once, before the flow starts, and passed into the request
        // closure.
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        flow(ShoppingViewModelCheckCartGoodsInlinedShopStartPOSTClosure1x2(path, userToken, userAccount, body)).map {
            // an unparsable reply is reported as a failure
            var result: Result? = null
            try {
                result = GsonFactory.getSingletonGson()
                    .fromJson<Result>(it, type)
            } catch (e: Exception) {
            }
            result
        }.catch {
            // catch only sees errors thrown upstream, such as a request failure. Emitting null
            // turns these into a normal failure report, so the exception does not escape invoke.
            it.printStackTrace()
            emit(null)
        }.collect {
            // A parsed reply with code 3 and message "x" calls fail("x"). A null passes an empty
            // message, which the listener may replace.
            if (it == null || it.code != 0) {
                // Both callbacks run on Dispatchers.Main, so listeners can update UI state.
                withContext(Dispatchers.Main) { response.fail(it?.message ?: "") }
            } else {
                withContext(Dispatchers.Main) { response.success(it) }
            }
        }
    }
}
