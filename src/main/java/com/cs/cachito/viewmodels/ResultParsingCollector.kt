package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * Parses each JSON string into a result of [type]; unparsable input is passed on as null.
 */
class ResultParsingCollector<T : BaseResult>(
  private val collector: FlowCollector<T?>,
  private val type: Type
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    var result: T? = null
    try {
      // Any parse exception leaves result null, so downstream still receives exactly one emission
      // per input string.
      result = GsonFactory.getSingletonGson().fromJson(value, type)
    } catch (e: Exception) {
    }
    collector.emit(result)
  }
}
