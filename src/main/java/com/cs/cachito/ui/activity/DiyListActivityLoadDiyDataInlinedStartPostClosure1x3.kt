/*
 * Flow that turns each String from the wrapped flow into a DiyLoveData? by routing it through
 * LoadDiyDataMapCollector with type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.DiyLoveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class DiyListActivityLoadDiyDataInlinedStartPostClosure1x3(private val flow: Flow<String>, private val type: Type) :
  Flow<DiyLoveData?> {

  override suspend fun collect(collector: FlowCollector<DiyLoveData?>) {
    // Collecting this flow starts the upstream flow, so the request runs only here.
    flow.collect(
      LoadDiyDataMapCollector(
        collector = collector,
        type = type
      )
    )
  }
}
