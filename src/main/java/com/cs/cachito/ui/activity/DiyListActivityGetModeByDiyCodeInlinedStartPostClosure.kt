/*
 * Suspending block, run with a CoroutineScope, that builds a flow from path and body, passes it
 * through a wrapping stage with a Type and a catch handler, and collects it with
 * GetModeByDiyCodeCollector, which reports to callback.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DiyListActivityGetModeByDiyCodeInlinedStartPostClosure(
  private val path: String,
  private val body: Any?,
  private val callback: Response<BaseResult>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The Type is computed once here, before the chain is built, and is handed to the wrapping
    // stage.
    val type = DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x1().type
    // Flows are cold, so nothing runs until collect is called, and catch only covers exceptions
    // thrown upstream of it.
    CsGO
      .run { flow(DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x2(path, body)) }
      .run { DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x3(this, type) }
      .catch(DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x4())
      .collect(GetModeByDiyCodeCollector(callback))
  }
}
