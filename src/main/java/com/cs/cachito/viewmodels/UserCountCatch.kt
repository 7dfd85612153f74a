package com.cs.cachito.viewmodels

import com.cs.cachito.data.Count
import com.cs.cachito.data.UserCount
import kotlinx.coroutines.flow.FlowCollector

// On any upstream failure the count falls back to "0"
suspend fun userCountCatch (collector: FlowCollector<UserCount>, e: Throwable) {
    // The exception is not inspected; every failure yields the same zero count.
    val notifications = UserCount(
        data = Count("0")
    )
    collector.emit(notifications)
}
