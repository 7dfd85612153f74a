package com.cs.cachito.utils.ble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Espera brevemente antes de emitir el broadcast de parada general.
 */
internal class BleAdvertiserHelperStopAllControlClosure(
    private val allStopCommand: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(150L)
        // If allStopBleAdvertiser is null, the delay still elapses and nothing is broadcast.
        BleAdvertiserHelper.allStopBleAdvertiser?.startSingleBroadcast(allStopCommand)
    }
}
