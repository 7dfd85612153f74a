/*
 * Its shape matches a Flow.catch action: it prints the throwable, then emits null, so downstream
 * handles a failure like an unparsable body.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import kotlinx.coroutines.flow.FlowCollector

class ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x4 : suspend (FlowCollector<Result?>, Throwable) -> Unit {
      override suspend operator fun invoke(collector: FlowCollector<Result?>, throwable: Throwable) {
            throwable.printStackTrace()
            collector.emit(null)
      }
}
