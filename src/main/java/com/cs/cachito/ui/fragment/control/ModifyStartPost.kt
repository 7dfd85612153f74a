/*
 * Requests JSON for the path and entity, decodes it to a BaseResult, and reports the outcome to
 * response on the main thread.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * 发送修改请求，并在主线程回调结果
 */
suspend fun modifyStartPost(path: String, entity: Any?, response: Response<BaseResult>) {
    val rootTypeToken = object : TypeToken<BaseResult?>() {}.type
    val flowJson: Flow<String?> = flow { emit(sourceJson(path, entity)) }
    val flowBaseResult: Flow<BaseResult?> = flowJson.decodeFlow(rootTypeToken)
    flowBaseResult
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .collect(object : FlowCollector<BaseResult?> {
            override suspend fun emit(value: BaseResult?) {
                // Only a non-null result with code 0 counts as success; otherwise fail receives
                // the result's message, or an empty string when the result is null.
                if (value != null && value.code == 0) {
                    withContext(Dispatchers.Main) {
                        response.success(value)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        response.fail(value?.message ?: "")
                    }
                }
            }
        })
}
