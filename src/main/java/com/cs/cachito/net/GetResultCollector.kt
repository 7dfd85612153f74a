/*
 * Wraps a downstream collector so that each raw string from an upstream flow is parsed with the
 * shared Gson into a BaseResult of the supplied type.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class GetResultCollector(
  private val collector: FlowCollector<BaseResult?>,
  private val type: Type
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    // Any parse exception is swallowed and forwarded as null, with no logging.
    val ret = try {
      GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
    } catch (e: Exception) {
      null
    }
    collector.emit(ret)
  }

}
