/*
 * Waits briefly, releases all advertisers, then always clears the helper's shutdown job, frees
 * remote resources and cancels the given scope.
 */
package com.cs.cachito.utils.ble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Espera antes de liberar los anunciadores y los recursos remotos del ayudante.
 */
internal class BleAdvertiserHelperShutdownClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(600L)
            BleAdvertiserHelper.releaseAllAdvertisers()
        } finally {
            // Runs even when the delay is cancelled or releasing throws, so cleanup still happens
            // on an early exit.
            BleAdvertiserHelper.shutdownJob?.cancel()
            BleAdvertiserHelper.shutdownJob = null
            BleAdvertiserHelper.releaseRemoteResources()
            scope.cancel()
        }
    }
}
