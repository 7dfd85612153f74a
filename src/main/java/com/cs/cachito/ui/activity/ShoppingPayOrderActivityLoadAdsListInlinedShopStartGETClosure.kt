/*
 * Runs the address-list GET inside a coroutine. It reads the target type from a TypeToken subclass
 * and builds a flow from the url, user token and account. That flow is wrapped with the type, an
 * error handler is attached, and each result is handed to the response callback on the main
 * thread.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Address
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

//get请求
class ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure(
    private val url: String,
    private val response: Response<Address>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure1x1().type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure1x3(
            flow(ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure1x2(url, userToken, userAccount)),
            type
        )
            .catch(ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure1x4())
            .collect { result0 ->
                if (result0 != null && result0.code == 0) {
                    // Only a non-null result with code 0 counts as success. Anything else,
                    // including a null result, goes to fail, with an empty message when the result
                    // is null.
                    withContext(Dispatchers.Main) {
                        response.success(result0)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        response.fail(result0?.message ?: "")
                    }
                }
            }
    }
}
