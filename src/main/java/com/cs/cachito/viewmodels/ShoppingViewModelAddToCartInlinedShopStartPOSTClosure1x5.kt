/*
 * Terminal collector that turns each BaseResult into a success or failure call on a Response. Both
 * calls are made on Dispatchers.Main, so the callbacks may touch UI state.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x5(val response: Response<BaseResult>) : FlowCollector<BaseResult?> {
      override suspend fun emit(value: BaseResult?) {
            // Only a non-null value with code 0 counts as success. Null values and any other code
            // go to fail.
            if (value != null && value.code == 0) {
                  withContext(Dispatchers.Main) {
                        response.success(value)
                  }
            } else {
                  withContext(Dispatchers.Main) {
                        // fail receives the server's message, or an empty one when no message is
                        // available.
                        response.fail(value?.message ?: "")
                  }
            }
      }
}
