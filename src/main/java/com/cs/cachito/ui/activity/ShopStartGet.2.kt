package com.cs.cachito.ui.activity

import com.cs.cachito.data.ShopDetail
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

suspend fun shopStartGET(path : String, callback: Response<ShopDetail>) {
    val type = object : TypeToken<ShopDetail?>() {}.type
    val source = flow { emit(shopDetailRequest(path, userToken, userAccount)) }
    ShopDetailDecodingFlow(source, type)
        .catch { e -> e.printStackTrace(); emit(null) }
        .collect { result ->
            if (result != null && result.code == 0) {
                withContext(Dispatchers.Main) {
                    callback.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.fail(result?.message ?: "")
                }
            }
        }
}
