/*
 * Adapts a flow of JSON strings into a flow of parsed results.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class ParsedResultFlow<T : BaseResult>(
  private val flow: Flow<String>,
  private val type: Type
) : Flow<T?> {
  override suspend fun collect(collector: FlowCollector<T?>) {
    // Each upstream string is parsed on collection, and unparsable strings arrive as null.
    flow.collect(ResultParsingCollector(collector, type))
  }

}
