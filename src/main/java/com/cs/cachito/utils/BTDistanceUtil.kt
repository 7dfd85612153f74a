/*
 * Estimates distance from RSSI with a log-distance formula; e.g. RSSI -75 gives 10^((75-50)/25) =
 * 10.
 */
package com.cs.cachito.utils

import kotlin.math.abs
import kotlin.math.pow

class BTDistanceUtil {
    companion object {
        const val RSSI_1M = 50.0
        const val N_VALUE = 2.5

        /**
         * 估算距离 d = 10 ^ ((|RSSI| - RSSI_1M) / (10 * N))
         */
        fun getDistance(rssi: Int): Double {
            return 10.0.pow((abs(rssi) - RSSI_1M) / (10 * N_VALUE))
        }

    }
}
