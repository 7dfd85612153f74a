/*
 * Collector that casts each value to String and decodes it into DiyLoveData with the shared Gson
 * and type. Any exception during parsing emits null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.DiyLoveData
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class LoadDiyDataMapCollector(
  private val collector: FlowCollector<DiyLoveData?>,
  private val type: Type
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // This cast sits outside the try, so a value that is not a String throws here and is not
    // turned into null.
    val json = value as String
    collector.emit(
      try {
        GsonFactory.getSingletonGson().fromJson<DiyLoveData>(json, type)
      } catch (e: Exception) {
        null
      }
    )
  }
}
