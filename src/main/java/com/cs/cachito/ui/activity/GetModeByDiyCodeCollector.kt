/*
 * Final collector that switches to Dispatchers.Main before reporting. A null value or a nonzero
 * code goes to fail with its message, and any other value goes to success through a block.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetModeByDiyCodeCollector(private val callback: Response<BaseResult>) :
  FlowCollector<BaseResult?> {

  override suspend fun emit(value: BaseResult?) = value.run bah@{
    // Code 0 is the only success value, so a code of 1, for example, is reported through fail.
    if (this == null || this.code != 0) {
      withContext(Dispatchers.Main) {
        callback.fail(this@bah?.message.orEmpty())
      }
    } else {
      // emit suspends until the block has finished on Main.
      withContext(
        Dispatchers.Main,
        DiyListActivityGetModeByDiyCodeInlinedStartPostClosure1x5x1(callback, this@bah)
      )
    }
  }
}
