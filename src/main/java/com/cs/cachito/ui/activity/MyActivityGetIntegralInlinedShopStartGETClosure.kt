package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

// GETs the shop path with the session cookies and hands the parsed Integral to the callback on the main thread.
class MyActivityGetIntegralInlinedShopStartGETClosure(
    private val path: String,
    private val response: Response<Integral>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = MyActivityGetIntegralInlinedShopStartGETClosure1x1().type
        MyActivityGetIntegralInlinedShopStartGETClosure1x3(
            flow(MyActivityGetIntegralInlinedShopStartGETClosure1x2(path, userToken, userAccount)),
            type
        ).catch(MyActivityGetIntegralInlinedShopStartGETClosure1x4())
            .collect {
                if (it != null && it.code == 0) {
                    withContext(Dispatchers.Main, MyActivityGetIntegralInlinedShopStartGETClosure1x5x1(response, it))
                } else {
                    withContext(Dispatchers.Main, MyActivityGetIntegralInlinedShopStartGETClosure1x5x2(response, it))
                }
            }
    }
}
