package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AiCharacterListActivityDeleteCharacterInlinedShopStartPOSTClosure(
    private val url: String,
    private val body: Any?,
    private val callback: Response<Result>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = AiCharacterListActivityDeleteCharacterInlinedShopStartPOSTClosure1x1().type
        val userToken = getUserToken()
        val userAccount = getUserAccount()
        val flow = flow(AiCharacterListActivityDeleteCharacterInlinedShopStartPOSTClosure1x2(url, userToken, userAccount, body))
        AiCharacterListActivityDeleteCharacterInlinedShopStartPOSTClosure1x3(flow, type)
            .catch(AiCharacterListActivityDeleteCharacterInlinedShopStartPOSTClosure1x4())
            .collect {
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
