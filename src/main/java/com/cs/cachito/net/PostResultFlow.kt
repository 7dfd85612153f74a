/*
 * Turns a raw string flow into a BaseResult flow. Each collection builds a fresh
 * PostResultCollector around the caller's collector.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class PostResultFlow(private val flow: Flow<String>, private val type: Type) : Flow<BaseResult?> {
  override suspend fun collect(collector: FlowCollector<BaseResult?>) {
    flow.collect(PostResultCollector(collector, type))
  }


}
