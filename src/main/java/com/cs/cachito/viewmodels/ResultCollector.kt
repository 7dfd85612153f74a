package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Delivers a parsed result to [response] on the main thread: code 0 counts as success.
 */
class ResultCollector<T : BaseResult>(
  private val response: Response<T>
) : FlowCollector<T?> {
  override suspend fun emit(value: T?) {

    val result = value
    // A null result and a nonzero code both go to fail. A null result or a null message is
    // reported as an empty string.
    if (result != null && result.code == 0) {
      withContext(Dispatchers.Main) {
        response.success(result)
      }
    } else {
      withContext(Dispatchers.Main) {
        response.fail(result?.message ?: "")
      }
    }

  }

}
