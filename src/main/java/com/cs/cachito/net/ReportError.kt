/*
 * Logs any thrown error, then emits null downstream instead of rethrowing it.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult?>.reportError(e: Throwable) {
  e.printStackTrace()
  //统一按请求失败处理
  emit(null)
}
