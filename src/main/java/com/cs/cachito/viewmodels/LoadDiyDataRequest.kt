/*
 * Runs the POST, parses its body into BaseResult, and passes the result to LoadDiyDataCollector,
 * which calls the Response.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

private class LoadDiyDataTypeToken : TypeToken<BaseResult>()

/**
 *  请求并收集结果
 */
suspend fun loadDiyDataRequest(path: String, body: Any?, response: Response<BaseResult>){
    val type = LoadDiyDataTypeToken().type
    renameModeRequest(path,body).map {
        try {
            // Bad JSON becomes null here, so it reaches fail without passing through catch.
            GsonFactory.getSingletonGson().fromJson<BaseResult>(it, type)
        } catch (e: Exception) {
            null
        }
    }.catch {
        // Request errors, such as a non-success status, become a null result.
        handleLoadDiyDataError(it)
    }.collect(
        LoadDiyDataCollector(
            response
        )
    )
}
