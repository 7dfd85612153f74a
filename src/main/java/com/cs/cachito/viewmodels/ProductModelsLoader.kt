/*
 * Fetches a project's shop detail as a flow, parses each emitted payload into ShopDetail, and
 * reports every result to the callback on the main thread. Parse errors and upstream failures both
 * become null, and null is reported as a failure.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.ShopDetail
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

suspend fun loadProductModels(
    projectId: String, response: Response<BaseResult>
) {
    // Captures the generic type so that Gson builds a ShopDetail.
    val typeToken = object : TypeToken<ShopDetail>() {}.type
    val connect = CsGO
    val token = userToken
    val account = userAccount
    flow {
        emitAll(connect.shopGet(projectId, token, account))
    }
        .map { result ->
            try {
                GsonFactory.getSingletonGson().fromJson<ShopDetail>(result, typeToken)
            } catch (e: Exception) {
                // A malformed payload turns into null here instead of ending the flow, so the
                // callback still receives a fail.
                null
            }
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .collect {
            // Only a parsed result with code 0 counts as success.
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
