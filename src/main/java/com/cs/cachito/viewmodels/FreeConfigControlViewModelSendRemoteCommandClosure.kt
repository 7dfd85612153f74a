package com.cs.cachito.viewmodels

import kotlinx.coroutines.CoroutineScope

// This closure is a stub: creating or invoking it throws.
internal class FreeConfigControlViewModelSendRemoteCommandClosure : suspend (CoroutineScope) -> Unit {
    /**
     * Throwing here means no instance is ever built, so invoke never runs.
     */
    init {
        throw NullPointerException()
    }

    override suspend fun invoke(self: CoroutineScope) {
        throw NullPointerException()
    }
}
