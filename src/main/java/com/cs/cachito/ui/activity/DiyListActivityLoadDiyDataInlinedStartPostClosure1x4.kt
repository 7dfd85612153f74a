/*
 * Catch handler that prints the error and emits one null, so downstream collectors receive null
 * instead of an exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.DiyLoveData
import kotlinx.coroutines.flow.FlowCollector

class DiyListActivityLoadDiyDataInlinedStartPostClosure1x4 : suspend (FlowCollector<DiyLoveData?>, Throwable) -> Unit {

  override suspend fun invoke(collector: FlowCollector<DiyLoveData?>, e: Throwable) {
    e.printStackTrace()
    collector.emit(null)
  }
}
