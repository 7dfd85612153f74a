/*
 * Replaces any upstream failure with one Self(null) emission, ignoring the throwable.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Self
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Self>.emitFallbackSelf(throwable: Throwable) {
    emit(Self(null))
}
