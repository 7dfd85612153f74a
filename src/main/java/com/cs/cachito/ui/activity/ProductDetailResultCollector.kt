/*
 * Last stage of the detail load, switching to the main dispatcher so that each value reaches
 * response as a success or a fail callback.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 在主线程回调 [response]：code 为 0 时成功，否则失败并带上返回的提示信息。
 */
internal class ProductDetailResultCollector(private val response: Response<BaseResult>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {

    // A null value makes t?.code null, which is not 0, so it goes to fail with an empty message.
    val t: BaseResult? = value as BaseResult?

    if (t?.code != 0) {
      withContext(Dispatchers.Main) { val message = t?.message ?: ""; response.fail(message) }
    } else {
      withContext(Dispatchers.Main) { response.success(t) }
    }
  }
}
