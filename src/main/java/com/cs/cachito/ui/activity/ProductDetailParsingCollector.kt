/*
 * Converts each upstream value into a parsed result, sending exactly one emission downstream for
 * each value received.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * 将上游发送的响应字符串按 [type] 解析为 [BaseResult] 后转发给 [collector]，解析失败时转发 null。
 */
internal class ProductDetailParsingCollector(
  private val collector: FlowCollector<Any?>,
  private val type: Type
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A value that is not a String throws here, outside the try, so the exception reaches the
    // flow's catch operator instead of becoming null.
    val responseJson: String = value as String

    // Stays null when Gson throws, so a malformed response is still forwarded as a null.
    var result: BaseResult? = null

    try {
      result = GsonFactory.getSingletonGson().fromJson<BaseResult>(responseJson, type)
    } catch (_: Exception) {
    }

    collector.emit(result)
  }
}
