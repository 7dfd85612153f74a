/*
 * Turns each String from the upstream flow into a Result parsed by Gson with the given Type.
 * Exactly one value is emitted per input, in the same order.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x3(val flow: Flow<String>, val type: Type) : Flow<Result?> {
      override suspend fun collect(collector: FlowCollector<Result?>) {
            flow.collect { value ->
                  var result: Result? = null
                  try {
                        // Only parse errors are caught here. Exceptions from the upstream flow
                        // still propagate.
                        result = GsonFactory.getSingletonGson().fromJson(value, type)
                  } catch (e: Exception) {
                        // an unparsable body is passed on as null
                  }
                  collector.emit(result)
            }
      }
}
